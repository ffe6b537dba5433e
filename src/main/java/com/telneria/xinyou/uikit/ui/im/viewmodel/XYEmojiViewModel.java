/*
 * Asks the emoji repository singleton to obtain the current user's custom emoji, keyed by the user
 * id from XYGlobalVariables. No result is returned or stored here.
 */
package com.telneria.xinyou.uikit.ui.im.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.telneria.xinyoulib.common.XYGlobalVariables;
import com.telneria.xinyoulib.repository.XYEmojiRepository;

public class XYEmojiViewModel extends AndroidViewModel {
    public XYEmojiViewModel(@NonNull Application application) {
        super(application);

    }

    public void obtainEmoji() {
        XYEmojiRepository.getInstance().obtainCustomEmoji(XYGlobalVariables.share().obtainUserInfo().getUserId());
    }

}
