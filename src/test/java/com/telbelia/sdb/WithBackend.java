package com.telbelia.sdb;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import standin.backend.BackendStandIn;

/** A test of the app with the backend stand-in running: it starts before the app, so that the app's clients reach it. */
public abstract class WithBackend {
    protected static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendStandIn.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
}
