/*
 * Gives buffer-based converters lift and lower by routing them to liftFromRustBuffer and
 * lowerIntoRustBuffer.
 */
package com.welverio.dlplayer

public interface FfiConverterRustBuffer<KotlinType>: FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue): KotlinType {
        return liftFromRustBuffer(value)
    }

    override fun lower(value: KotlinType): RustBuffer.ByValue {
        return lowerIntoRustBuffer(value)
    }
}
