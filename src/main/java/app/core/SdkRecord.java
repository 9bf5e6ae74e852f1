/*
 * Describes an SDK (name, id, version, packages, strategy, enabled flag) in two forms: plain
 * fields filled from Builder, and CryptoUtils-encrypted copies in the annotated fields. The
 * Builder constructor encrypts the plain values. The getters work the other way: each decrypts its
 * encrypted field only when the plain field is empty, which covers instances made with the no-arg
 * constructor and filled through the annotated fields. equals compares name, id and version.
 */
package app.core;

import android.text.TextUtils;

@com.loc.a2_2(tableName = "a")
public class SdkRecord {
    @com.loc.b2_2(fieldName = "a6", fieldType = 2)
    public int enabled = 1;
    @com.loc.b2_2(fieldName = "a2", fieldType = 6)
    public String encryptedVersion;
    @com.loc.b2_2(fieldName = "a1", fieldType = 6)
    public String encryptedName;
    @com.loc.b2_2(fieldName = "a4", fieldType = 6)
    public String encryptedPackages;
    @com.loc.b2_2(fieldName = "a5", fieldType = 6)
    public String encryptedStrategy;

    public String sdkName;
    public String strategy;
    /**
     * Null until the builder supplies it or getSdkPackages decodes encryptedPackages.
     */
    public String[] sdkPackages = null;
    public String sdkVersion;
    public String sdkId;
    public String extraInfo;

    public SdkRecord() {
    }

    public SdkRecord(Builder builder) {
        this.sdkId = Builder.getSdkId(builder);
        this.sdkVersion = Builder.getSdkVersion(builder);
        this.sdkName = Builder.getSdkName(builder);
        this.extraInfo = Builder.getExtraInfo(builder);
        this.enabled = Builder.isEnabled(builder) ? 1 : 0;
        this.strategy = Builder.getStrategy(builder);
        this.sdkPackages = Builder.getSdkPackages(builder);
        this.encryptedVersion = CryptoUtils.encrypt(this.sdkVersion);
        this.encryptedName = CryptoUtils.encrypt(this.sdkName);
        CryptoUtils.encrypt(this.extraInfo);
        // The packages are joined with ";" before encryption, and getSdkPackages splits the
        // decrypted text on ";" to reverse this.
        this.encryptedPackages = CryptoUtils.encrypt(joinPackages(this.sdkPackages));
        this.encryptedStrategy = CryptoUtils.encrypt(this.strategy);
    }

    public SdkRecord(Builder builder, byte marker) {
        this(builder);
    }

    /**
     * Each entry gets a trailing separator: {"a","b"} gives "a;b;" and an empty array gives "".
     * Because split drops trailing empty strings, "a;b;" splits back to {"a","b"}.
     */
    public static String joinPackages(String[] packages) {
        String separator = ";";
        if (packages == null)
            return null;
        try {
            StringBuilder builder = new StringBuilder();
            for (String pkg : packages) {
                builder.append(pkg).append(separator);
            }
            return builder.toString();
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    public String getSdkId() {
        return this.sdkId;
    }

    public String getSdkVersion() {
        // The decrypted value is cached in sdkVersion, so later calls skip decryption.
        if (TextUtils.isEmpty(this.sdkVersion) && !TextUtils.isEmpty(this.encryptedVersion)) {
            this.sdkVersion = CryptoUtils.decrypt(this.encryptedVersion);
        }
        return this.sdkVersion;
    }

    public String getSdkName() {
        if (TextUtils.isEmpty(this.sdkName) && !TextUtils.isEmpty(this.encryptedName)) {
            this.sdkName = CryptoUtils.decrypt(this.encryptedName);
        }
        return this.sdkName;
    }

    public boolean isEnabled() {
        return this.enabled == 1;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled ? 1 : 0;
    }

    public String[] getSdkPackages() {
        // An empty array counts as missing, so decoding is tried again whenever the stored array
        // is empty.
        if ((null == this.sdkPackages || this.sdkPackages.length == 0)
                && !TextUtils.isEmpty(this.encryptedPackages)) {
            String pkgStr = CryptoUtils.decrypt(this.encryptedPackages);
            try {
                this.sdkPackages = pkgStr.split(";");
            } catch (Throwable t) {
                t.printStackTrace();
                this.sdkPackages = null;
            }
        }
        // A clone is returned so that callers cannot change the stored array.
        return this.sdkPackages == null ? null : this.sdkPackages.clone();
    }

    public String getStrategy() {
        if (TextUtils.isEmpty(this.strategy) && !TextUtils.isEmpty(this.encryptedStrategy)) {
            this.strategy = CryptoUtils.decrypt(this.encryptedStrategy);
        }
        // Falls back to "standard" when neither the plain nor the encrypted strategy is set, and
        // caches that value.
        if (TextUtils.isEmpty(this.strategy)) {
            this.strategy = "standard";
        }
        return this.strategy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        else if (o == this)
            return true;
        else if (SdkRecord.class != o.getClass())
            return false;
        SdkRecord other;
        try {
            other = (SdkRecord) o;
            // Reads the plain fields directly rather than through the getters. If sdkName, sdkId
            // or sdkVersion is null on this object, the NullPointerException is caught and the
            // result is false.
            if (this.sdkName.equals(other.sdkName)
                    && this.sdkId.equals(other.sdkId)
                    && this.sdkVersion.equals(other.sdkVersion)) {
                return true;
            }
        } catch (Throwable t) {
            return false;
        }
        return false;
    }

    public static class Builder {
        public String sdkId;
        public String sdkName;
        public String[] sdkPackages = null;
        public String sdkVersion;
        public String extraInfo;

        public Builder(String sdkName, String sdkId,
                       String extraInfo) {
            this.sdkId = sdkId;
            // The version starts equal to the id until setSdkVersion replaces it.
            this.sdkVersion = sdkId;
            this.extraInfo = extraInfo;
            this.sdkName = sdkName;
        }

        public static String getSdkId(Builder builder) {
            return builder.sdkId;
        }

        public static String getSdkVersion(Builder builder) {
            return builder.sdkVersion;
        }

        public static String getSdkName(Builder builder) {
            return builder.sdkName;
        }

        public static String getExtraInfo(Builder builder) {
            return builder.extraInfo;
        }

        /**
         * isEnabled and getStrategy ignore the builder and return true and "standard", so every
         * built record starts enabled with the standard strategy.
         */
        public static boolean isEnabled(Builder builder) {
            return true;
        }

        public static String getStrategy(Builder builder) {
            return "standard";
        }

        public static String[] getSdkPackages(Builder builder) {
            return builder.sdkPackages;
        }

        public Builder setSdkVersion(String sdkVersion) {
            this.sdkVersion = sdkVersion;
            return this;
        }

        public Builder setSdkPackages(String[] packages) {
            if (null != packages) {
                // The array is cloned so that later changes to the caller's array do not reach the
                // builder; a null argument leaves the previous value in place.
                this.sdkPackages = packages.clone();
            }
            return this;
        }

        public SdkRecord build() throws SdkException {
            // Packages are required: build throws SdkException unless setSdkPackages was given a
            // non-null array.
            if (this.sdkPackages == null)
                throw new SdkException("sdk packages is null");
            return new SdkRecord(this, (byte) 0);
        }
    }

}
