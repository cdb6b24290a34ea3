/*
 * Guarded EventBus helpers. registerEventBus(false) does nothing, and both calls check
 * isRegistered first, so repeated calls do no further work.
 */
package app.ui

import org.greenrobot.eventbus.EventBus

fun Any.registerEventBus(register : Boolean) {
    if(!EventBus.getDefault().isRegistered(this) && register) EventBus.getDefault().register(this)
}

fun Any.unregisterEventBus() {
    if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
}
