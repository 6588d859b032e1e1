package com.cytadex.skin.listener;

/**
 * Progress of SkinManager.load. onSuccess and onFailed come on the main thread.
 */
public interface ILoaderListener {
    void onStart();

    void onSuccess();

    void onFailed();
}
