package com.zenvetia.teacher.modules.main.presenter;

import com.zenvetia.teacher.TestServer;
import com.zenvetia.teacher.base.IBaseView;

import org.junit.After;
import org.junit.Before;

/** The presenter tests are their own views: a callback records its argument, an error callback FAIL. */
public abstract class PresenterTestBase implements IBaseView {

    static final String FAIL = "fail";
    Object got;

    @Before
    public void startServer() throws Exception {
        TestServer.startSignedIn();
    }

    @After
    public void stopServer() {
        TestServer.stop();
    }

    @SuppressWarnings("unchecked")
    <T> T reply(Runnable request) throws Exception {
        got = null;
        request.run();
        TestServer.await(() -> got != null);
        return (T) got;
    }

    public void showProgress(String msg) {
    }

    public void hideProgress() {
    }
}
