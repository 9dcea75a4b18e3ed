/*
 * Screen contract that adds one no-argument download callback to IBaseView.
 */
package com.zenvetia.teacher.interfaces;

import com.zenvetia.teacher.base.IBaseView;

public interface IDownloadView extends IBaseView {

    void downlaodCallback();
}
