/*
 * Wraps one mutable float, starting at 1, behind a getter and setter.
 */
package com.welravan.TweenAccessor;

public class Value {
    private float val = 1;

    public float getValue() {
        return val;
    }

    public void setValue(float newVal) {
        this.val = newVal;
    }
}
