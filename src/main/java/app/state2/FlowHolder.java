package app.state2;

import app.modules.ModuleBuilder;

import app.work2.CloseableUtils;

import app.mandir.DispatchFunction1;

public abstract class FlowHolder {

    public static final ModuleBuilder sharedFlow = CloseableUtils.moduleOf(new DispatchFunction1(7));

}
