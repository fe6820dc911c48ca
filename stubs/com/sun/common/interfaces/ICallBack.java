/* Stand-in (stubs/) for the ad SDK, an ad service that is not rebuilt: the answer to a config load. */
package com.sun.common.interfaces;

public interface ICallBack {
    void Args(Object... objArray);

    void Done(Object... objArray);

    void Error(Object... objArray);
}
