/*
 * Lets native code call methods on Kotlin Observer objects. Each nested method object receives a
 * numeric handle and raw arguments, finds the Observer stored under that handle in
 * FfiConverterTypeObserver.handleMap, and calls the matching method through
 * uniffiTraitInterfaceCall with the caller's status record. Float and integer arguments are lifted
 * through FfiConverterFloat and FfiConverterUInt before the call. uniffiFree removes handles from
 * that same map, so the map is the state every entry point shares. All entries are packed into one
 * vtable, and register passes that vtable to the library's init function.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer

    /**
     * Every method entry follows the same steps; they differ only in which Observer method they
     * call and which arguments they lift.
     */
    internal object uniffiCallbackInterfaceObserver {
        internal object onComplete: UniffiCallbackInterfaceObserverMethod0 {
            override fun callback(
                `uniffiHandle`: Long,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                // The lookup runs outside makeCall, so it happens before uniffiTraitInterfaceCall
                // is entered, and only the Observer method call itself is passed in as the
                // closure.
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                // Nothing on the Observer runs at this line; onComplete runs only when this
                // closure is invoked.
                val makeCall = { -> uniffiObj.onComplete()
                }
                // Every Observer method called here returns Unit, so writeReturn discards the
                // value and uniffiOutReturn is never written in this body.
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onFrame: UniffiCallbackInterfaceObserverMethod1 {
            override fun callback(
                `uniffiHandle`: Long,
                `frameNo`: Float,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                // frameNo arrives as a raw Float and is lifted with FfiConverterFloat before
                // onFrame receives it.
                val makeCall = { -> uniffiObj.onFrame(
                    FfiConverterFloat.lift(`frameNo`)
                )
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onLoad: UniffiCallbackInterfaceObserverMethod2 {
            override fun callback(
                `uniffiHandle`: Long,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                val makeCall = { -> uniffiObj.onLoad()
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onLoadError: UniffiCallbackInterfaceObserverMethod3 {
            override fun callback(
                `uniffiHandle`: Long,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                val makeCall = { -> uniffiObj.onLoadError()
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onLoop: UniffiCallbackInterfaceObserverMethod4 {
            override fun callback(
                `uniffiHandle`: Long,
                `loopCount`: Int,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                // loopCount crosses as a signed Int but is lifted with FfiConverterUInt, so onLoop
                // receives the value the converter produces, not the raw Int.
                val makeCall = { -> uniffiObj.`onLoop`(
                    FfiConverterUInt.lift(`loopCount`)
                )
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onPause: UniffiCallbackInterfaceObserverMethod5 {
            override fun callback(
                `uniffiHandle`: Long,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                val makeCall = { -> uniffiObj.onPause()
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onPlay: UniffiCallbackInterfaceObserverMethod6 {
            override fun callback(
                `uniffiHandle`: Long,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                val makeCall = { -> uniffiObj.onPlay()
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onRender: UniffiCallbackInterfaceObserverMethod7 {
            override fun callback(
                `uniffiHandle`: Long,
                `frameNo`: Float,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                // Repeats the onFrame steps with the same Float lifting; only the Observer method
                // called differs.
                val makeCall = { -> uniffiObj.onRender(
                    FfiConverterFloat.lift(`frameNo`)
                )
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }
        internal object onStop: UniffiCallbackInterfaceObserverMethod8 {
            override fun callback(
                `uniffiHandle`: Long,
                `uniffiOutReturn`: Pointer,
                uniffiCallStatus: UniffiRustCallStatus,
            ) {
                val uniffiObj = FfiConverterTypeObserver.handleMap.get(uniffiHandle)
                val makeCall = { -> uniffiObj.onStop()
                }
                val writeReturn = { _: Unit -> Unit
                }
                uniffiTraitInterfaceCall(
                    uniffiCallStatus,
                    makeCall,
                    writeReturn,
                )
            }
        }

        internal object uniffiFree: UniffiCallbackInterfaceFree {
            override fun callback(handle: Long) {
                // After removal, the map that every method entry above reads from no longer holds
                // an Observer for this handle.
                FfiConverterTypeObserver.handleMap.remove(handle)
            }
        }

        /**
         * The arguments are positional, so they must follow the constructor's parameter order:
         * nine method entries, then uniffiFree.
         */
        internal var vtable = UniffiVTableCallbackInterfaceObserver.UniffiByValue(
            onComplete,
            onFrame,
            onLoad,
            onLoadError,
            onLoop,
            onPause,
            onPlay,
            onRender,
            onStop,
            uniffiFree,
        )

        // Registers the foreign callback with the Rust side.
        internal fun register(lib: UniffiLib) {
            // Passes the vtable field's current value, so any reassignment of this var must happen
            // before this call to take effect.
            lib.uniffi_welverio_player_fn_init_callback_vtable_observer(vtable)
        }
}
