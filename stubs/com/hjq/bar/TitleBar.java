/**
 * Replacement (stubs/) for the TitleBar library, which no registry here serves: only keeps the
 * default initializer that the app sets at start-up.
 */
package com.hjq.bar;

import com.hjq.bar.initializer.LightBarInitializer;

public class TitleBar {

    private static LightBarInitializer sDefaultInitializer;

    /**
     * 设置全局的标题栏初始化器
     */
    public static void setDefaultInitializer(LightBarInitializer initializer) {
        sDefaultInitializer = initializer;
    }
}
