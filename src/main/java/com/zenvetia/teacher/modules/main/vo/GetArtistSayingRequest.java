/*
 * Paged artist-saying query; the list screen increments page on each load-more.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.BaseRequest;

public class GetArtistSayingRequest extends BaseRequest {
    public int page = 1;
}
