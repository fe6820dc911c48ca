/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: the answer to a banner, template or interstitial. */
package com.sun.common.interfaces;

public interface IResult {
    void OnShow();

    void OnClose();

    void OnError(String error);
}
