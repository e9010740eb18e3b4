// Stand-in for CC 2.x's IComponentCallback (com.billy.cc.core.component.IComponentCallback): receives an async call's result.
package com.billy.cc.core.component;

public interface IComponentCallback {
    void onResult(CC cc, CCResult result);
}
