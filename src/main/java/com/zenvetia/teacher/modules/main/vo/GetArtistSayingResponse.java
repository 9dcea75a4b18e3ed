/*
 * Reply whose data wraps the list; the list screen treats a null or empty list as the end of
 * paging.
 */
package com.zenvetia.teacher.modules.main.vo;

import com.zenvetia.teacher.base.CallbackBaseResponse;
import com.zenvetia.teacher.modules.main.bean.ArtistSayingBean;

import java.util.List;

public class GetArtistSayingResponse extends CallbackBaseResponse {
    public ArtistSaying data;

    public static class ArtistSaying {
        public List<ArtistSayingBean> list;
    }
}
