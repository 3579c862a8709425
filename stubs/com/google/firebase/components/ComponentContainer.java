// Stand-in for Firebase components' ComponentContainer (not served here).
package com.google.firebase.components;

public interface ComponentContainer {
}
