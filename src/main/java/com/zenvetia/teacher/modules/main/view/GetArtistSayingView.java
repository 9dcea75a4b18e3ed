/*
 * Receives the parsed GetArtistSayingResponse on success, or an error notice that takes no
 * arguments.
 */
package com.zenvetia.teacher.modules.main.view;

import com.zenvetia.teacher.base.IBaseView;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingResponse;

public interface GetArtistSayingView extends IBaseView {

    void getArtistSayingCallBack(GetArtistSayingResponse getArtistSayingResponse);

    void getArtistSayingError();
}
