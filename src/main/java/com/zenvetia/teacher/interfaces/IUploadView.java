/*
 * Screen contract for uploads: one plain result callback, plus result and error callbacks that
 * hand back the caller's tag.
 */
package com.zenvetia.teacher.interfaces;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.common.net.upload.UploadPhotoResponse;

public interface IUploadView extends IBaseView {

    void uploadCallback(UploadPhotoResponse response);

    void uploadWithTagCallback(UploadPhotoResponse response, Object tag);

    void uploadWithTagCallbackError(Object tag);
}
