// Stand-in for the bundled location SDK's column annotation (obfuscated com.loc name), not served.
package com.loc;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface b2_2 {
    String fieldName();

    int fieldType();
}
