// Stand-in for the app's AppIntro fork: called when the user swipes left past the last slide.
package com.github.appintro;

public interface LastPageSwipeLeftCallback {
    void swipeLeftCallback();
}
