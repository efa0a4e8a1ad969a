// Stand-in for com.tapadoo:alerter's on-hide listener (the served versions need AndroidX).
package com.tapadoo.alerter;

public interface OnHideAlertListener {
    void onHide();
}
