// Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native libraries that can't load here:
// initialize keeps the pipeline config; the app's images are loaded by Glide into SimpleDraweeView.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

import com.facebook.imagepipeline.core.ImagePipelineConfig;

public class Fresco {
    private static ImagePipelineConfig sImagePipelineConfig;

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        sImagePipelineConfig = imagePipelineConfig;
    }
}
