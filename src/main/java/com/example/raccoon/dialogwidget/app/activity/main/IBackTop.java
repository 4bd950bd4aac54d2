package com.example.raccoon.dialogwidget.app.activity.main;

/**
 * A tab that scrolls back to its top when its already selected tab is tapped again.
 */
public interface IBackTop {
    void onBackTop();
}
