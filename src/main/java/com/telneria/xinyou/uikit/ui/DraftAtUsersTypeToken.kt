package com.telneria.xinyou.uikit.ui

import com.telneria.xinyoulib.common.bean.Contact
import com.google.gson.reflect.TypeToken

/**
 * This subclass keeps the generic ArrayList<Contact> type for Gson at runtime.
 */
class DraftAtUsersTypeToken: TypeToken<ArrayList<Contact>>() {

}
