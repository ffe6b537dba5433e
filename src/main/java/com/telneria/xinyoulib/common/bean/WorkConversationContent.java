/*
 * Holds only a title string for a work conversation's content and has no behaviour.
 */
package com.telneria.xinyoulib.common.bean;

public class WorkConversationContent {
    public String title;
}
