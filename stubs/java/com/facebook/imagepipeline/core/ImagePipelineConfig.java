// Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native libraries that can't load here.
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class ImagePipelineConfig {
    private final Context mContext;
    /**
     * Stored but never called here. Fresco's pipeline calls it to size its bitmap memory cache.
     */
    private final Supplier<MemoryCacheParams> mBitmapMemoryCacheParamsSupplier;

    private ImagePipelineConfig(Builder builder) {
        mContext = builder.mContext;
        mBitmapMemoryCacheParamsSupplier = builder.mBitmapMemoryCacheParamsSupplier;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context mContext;
        private Supplier<MemoryCacheParams> mBitmapMemoryCacheParamsSupplier;

        private Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            mBitmapMemoryCacheParamsSupplier = supplier;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
