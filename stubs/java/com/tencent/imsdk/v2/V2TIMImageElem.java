// Stand-in for the Tencent IM SDK (V2TIM): image content of a message (the file path or URL).
package com.tencent.imsdk.v2;

public class V2TIMImageElem {
    final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
