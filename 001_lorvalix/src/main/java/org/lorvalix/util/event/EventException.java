/*
 * Checked exception for event processing; constructors given a cause pass it to Exception and also
 * keep it in nest.
 */
package org.lorvalix.util.event;

import java.io.Serializable;

/**
 * Common EventException.
 */
public class EventException extends Exception implements Serializable {		
    private Throwable nest=null;

    public EventException() {
    }

    public EventException(String msg) {
        super(msg);
    }

    public EventException(Throwable nest) {
        super(nest);
        this.nest = nest;
    }

    public EventException(String msg, Throwable nest) {
        super(msg, nest);
        this.nest = nest;
    }
}
