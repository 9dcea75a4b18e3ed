// Stand-in for the app's AppIntro fork: callback for a tap on the last slide.
package com.github.appintro;

public interface LastPageClickCallback {
    void onLastPageClick();
}
