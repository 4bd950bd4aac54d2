package com.jalnezo.comm.widget.global.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import unnamed.BaseGlideModule;
import unnamed.GlideUrlModel;
import unnamed.StreamModelLoaderFactory;

public class GMGlideModule extends BaseGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The factory gets the context so the loader it builds can use app resources.
        StreamModelLoaderFactory factory = new StreamModelLoaderFactory(context);
        // Placed ahead of the built-in loaders for the same model and data types
        registry.prepend(GlideUrlModel.class, InputStream.class, factory);
    }

}
