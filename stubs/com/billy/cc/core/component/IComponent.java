// Stand-in for CC 2.x's IComponent (com.billy.cc.core.component.IComponent): a module's entry point on the CC bus.
package com.billy.cc.core.component;

public interface IComponent {
    /** The name callers pass to CC.obtainBuilder. */
    String getName();

    /** Handles a call; true when the result is sent later with CC.sendCCResult. */
    boolean onCall(CC cc);
}
