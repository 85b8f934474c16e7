/*
 * Holds a single public static array of build-script lines kept as literal text, with no behavior
 * of its own.
 */
package app.build;

// 构建脚本中的依赖声明行
public final class DependencyList {

    /**
     * Each entry is one line of Gradle Groovy text copied as written, leading spaces included, so
     * code that prints or matches these lines sees the same indentation a build file would have.
     * Every entry except the last is an implementation declaration: the first pulls in every jar
     * and aar file from a local libs folder, most others name one module as group:name:version,
     * and one wraps its coordinate in parentheses. The last entry is not a declaration but the
     * opening of a Groovy if statement that checks whether a line contains the word
     * implementation.
     */
    public static final String[] dependencies = {
            "    implementation fileTree(include: ['*.jar', '*.aar'], dir: 'libs')",
            "    implementation 'androidx.appcompat:appcompat:1.1.0'",
            "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
            "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
            "    implementation 'com.google.android.material:material:1.2.1'",
            "    implementation 'androidx.multidex:multidex:2.0.1'",
            "    implementation 'androidx.recyclerview:recyclerview:1.1.0'",
            "    implementation 'com.jakewharton:butterknife:10.1.0'",
            "    implementation 'com.trello:rxlifecycle-components:0.6.1'",
            "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
            "    implementation 'com.daimajia.easing:library:2.0@aar'",
            "    implementation 'com.daimajia.androidanimations:library:2.3@aar'",
            "    implementation 'com.alibaba:fastjson:1.2.56'",
            "    implementation 'com.github.goweii:AnyLayer:2.5.0'",
            "    implementation 'com.tencent.bugly:crashreport:3.4.4'",
            "    implementation 'com.tencent.bugly:nativecrashreport:3.9.2'",
            "    implementation 'com.muddzdev:styleabletoast:2.2.3'",
            "    implementation 'com.ms:Banner-androidx:2.3.17'",
            "    implementation 'jp.wasabeef:glide-transformations:4.1.0'",
            "    implementation 'com.yanzhenjie.recyclerview:support:1.3.2'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:2.8.6'",
            "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:2.9.7'",
            "    implementation 'cn.jiguang.sdk:jcore:3.1.0'",
            "    implementation 'cn.jiguang.sdk:janalytics:2.1.4'",
            "    implementation 'cn.jiguang.sdk:jpush:4.4.0'",
            "    implementation 'com.huawei.hms:push:5.3.0.301'",
            "    implementation 'cn.jiguang.sdk.plugin:huawei:4.4.0'",
            "    implementation 'cn.jiguang.sdk.plugin:xiaomi:4.4.0'",
            "    implementation 'cn.jiguang.sdk.plugin:oppo:4.4.0'",
            "    implementation 'cn.jiguang.sdk.plugin:vivo:4.4.0'",
            "    implementation 'cn.jiguang.sdk.plugin:meizu:4.4.0'",
            "    implementation 'com.haibin:calendarview:3.6.8'",
            "    implementation 'com.github.open-android:WheelPicker:v1.0.0'",
            "    implementation 'com.github.smarxpan:NotchScreenTool:0.0.1'",
            "    implementation 'org.greenrobot:eventbus:3.2.0'",
            "    implementation ('com.bx:xmsdk:1.5.3.4')",
            "    implementation  'com.tencent.mm.opensdk:wechat-sdk-android-without-mta:6.6.5'",
            "        if (line.contains('implementation')) {"
    };
}
