/*
 * Base for a network stack that a subclass owns: the subclass builds mOkHttpClient in
 * configOkHttpClient, and create() then builds a Retrofit instance on it with a Gson converter and
 * an RxJava call adapter. setCertificates produces an SSLSocketFactory that configOkHttpClient can
 * read through getSslSocketFactory, so it has to run before create() if the client is to use it.
 * The remaining helpers move RxJava work to the io scheduler and deliver results on the Android
 * main thread, optionally driving an IBaseView progress dialog.
 */
package com.zero.zeroframe.network;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zero.zeroframe.mvp.IBaseView;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 网络管理基类
 */
public abstract class AbsHttpUtils {


    /**
     * Values for mode, which defaults to RELEASE and decides which trust setup setCertificates
     * uses.
     */
    public static final int DEBUG = 0;
    public static final int RELEASE = 1;
    protected int mode = RELEASE;

    protected Retrofit mRetrofit;
    /**
     * Assigned by the subclass in configOkHttpClient; Retrofit sends every request through it.
     */
    protected OkHttpClient mOkHttpClient;

    private SSLSocketFactory sslSocketFactory;
    /**
     * 创建Retrofit实例，子类构造方法调用
     */
    protected void create() {
        //okhttp的发送
        configOkHttpClient();
        // NullStringToEmptyAdapterFactory is registered first, then Date fields are read and
        // written with the pattern below.
        GsonBuilder gb = new GsonBuilder();
        gb.registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>());
        gb.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = gb.create();

        // Has to come after configOkHttpClient, because the client field it assigns is handed to
        // the builder here.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(AbsNetConstants.BASE_URL)//servere 返回相对路径 baseurl 如果第一个'/'开头则取domain+paht
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();

    }


    /**
     * 如果mode = DEBUG 则忽略证书校验
     * 如果mode = RELEASE则需要指定服务器证书的输入流
     */
    protected void setCertificates(InputStream... certificates) {
        // Any failure while loading certificates or initialising the context is only printed, and
        // sslSocketFactory keeps its previous value, which is null if it was never set.
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Set mode before calling this, because it is read only once, here.
            if (mode == DEBUG) {


                sslContext.init(null, new TrustManager[]{new AvoidTrustManager()},
                        new SecureRandom());
            } else {
                CertificateFactory certificateFactory = CertificateFactory
                        .getInstance("X.509");

                // Create a KeyStore containing our trusted CAs

                KeyStore keyStore = KeyStore.getInstance(KeyStore
                        .getDefaultType());
                // load(null) creates an empty store, so only the supplied certificates become
                // trusted roots.
                keyStore.load(null);
                int index = 0;
                for (InputStream certificate : certificates) {
                    // Aliases are the stream indexes, so three streams become entries 0, 1 and 2;
                    // each stream is closed after it is read, and close failures are ignored.
                    String certificateAlias = Integer.toString(index++);
                    keyStore.setCertificateEntry(certificateAlias, certificateFactory.generateCertificate(certificate));
                    if (certificate != null) {
                        try {
                            certificate.close();
                        } catch (IOException e) {
                        }
                    }
                }
                // Create a TrustManager that trusts the CAs in our KeyStore
                String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
                TrustManagerFactory trustManagerFactory = TrustManagerFactory
                        .getInstance(tmfAlgorithm);
                // The resulting trust managers accept server chains that lead to one of the stored
                // certificates.
                trustManagerFactory.init(keyStore);

                // Create an SSLContext that uses our TrustManager
                sslContext.init(null, trustManagerFactory.getTrustManagers(),
                        new SecureRandom());
            }
            // Reached only when init succeeded; the new factory replaces any earlier one.
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * @deprecated using #{setUpIoEnvironment()}
     */
    @Deprecated
    public <T extends BaseResponse> Observable<T> wrapObservable(Observable<T> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Deprecated
    public <T extends BaseResponse> Observable<T> wrapObservable(Observable<T> observable, final IBaseView iBaseView) {
        // doOnSubscribe calls showProgress, and the subscribeOn(mainThread) placed after it
        // decides which thread that subscription, and so the progress call, happens on.
        return observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                        if (iBaseView != null) {
                            iBaseView.showProgress();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Deprecated
    public <T extends BaseResponse> Subscription wrapSubscribe(Observable<T> observable, final ProgressAction<T> progressAction, final IBaseView iBaseView) {
        // Every path (value, error or completion) dismisses the progress view, and progressAction
        // receives only emitted values; errors go no further than the dismissal.
        return observable.subscribe(
                new Action1<T>() {
                    @Override
                    public void call(T t) {


                        if (iBaseView != null) {
                            iBaseView.dismissProgress();
                        }
                        progressAction.call(t);
                    }
                },
                new AbsErrorAction() {


                    @Override
                    protected void onException(ApiException ex) {

                        if (iBaseView != null) {
                            iBaseView.dismissProgress();
                        }
                    }

                    @Override
                    protected void onResultError(ApiException ex) {
                        if (iBaseView != null) {
                            iBaseView.dismissProgress();
                        }
                    }
                },
                new Action0() {
                    @Override
                    public void call() {

                        if (iBaseView != null) {
                            iBaseView.dismissProgress();
                        }
                    }
                });
    }

    @Deprecated
    public <T extends BaseResponse> Subscription wrapSubscribe(Observable<T> observable, final Action1<T> nextAction, final AbsErrorAction errorAction, final Action0 completeAction) {
        return observable.subscribe(
                nextAction,
                errorAction,
                completeAction);
    }

    /**
     * Replacement for the deprecated helpers: upstream work runs on the io scheduler and
     * downstream callbacks run on the Android main thread.
     */
    public <T> Observable<T> setUpIoEnvironment(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Null until setCertificates succeeds; configOkHttpClient reads it here to apply it to the
     * client.
     */
    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Subclass hook that create() calls first; it must assign mOkHttpClient.
     */
    protected abstract void configOkHttpClient();

    public class NullHostNameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            Log.i("RestUtilImpl", "Approving certificate for " + hostname);
            return true;
        }

    }


}
