package customize;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for the share panel's customizer (ShareSDK's one-key share GUI, under the obfuscated name
 * the app imports; served by no registry): fills the params for the platform chosen.
 */
public interface ShareParamsCustomizer {

    void customize(Platform platform, Platform.ShareParams params);
}
