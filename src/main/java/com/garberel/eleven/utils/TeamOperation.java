/*
 * Three team operations; TeamOperationObserver passes CREATE_NEW_TEAM as a serializable navigation
 * argument.
 */
package com.garberel.eleven.utils;

public enum TeamOperation {
    CREATE_NEW_TEAM,
    EDIT_TEAM,
    LOAD_TEAM
}
