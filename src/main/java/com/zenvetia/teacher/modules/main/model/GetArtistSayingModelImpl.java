/*
 * Reads from URLs.getArtistSaying by passing a GetArtistSayingRequest to BaseModel's get; the
 * result reaches the caller through the TransactionListener.
 */
package com.zenvetia.teacher.modules.main.model;

import com.zenvetia.teacher.base.BaseModel;
import com.zenvetia.teacher.common.net.TransactionListener;
import com.zenvetia.teacher.common.net.URLs;
import com.zenvetia.teacher.modules.main.vo.GetArtistSayingRequest;

public class GetArtistSayingModelImpl extends BaseModel {

    public void getArtistSaying(GetArtistSayingRequest param, TransactionListener mTransactionListener) {
        get(URLs.getArtistSaying, param, mTransactionListener);
    }
}
