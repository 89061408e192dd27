package com.garberel.eleven.base

import app.base.ui.ComponentApplication

/**
 * The app's Application (the manifest names it); ComponentApplication builds the component.
 */
class BaseApplication : ComponentApplication()
