/*
 * Declares the page states; at present IDLE is the only constant.
 */
package com.cloud.viewmodel

enum class PageState {
    IDLE
}
