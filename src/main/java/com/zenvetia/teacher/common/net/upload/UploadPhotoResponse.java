package com.zenvetia.teacher.common.net.upload;

import com.zenvetia.teacher.base.BaseResponse;

/**
 * The upload reply: img_path is the address the uploaded image is served at.
 */
public class UploadPhotoResponse extends BaseResponse {
    public String img_path;
}
