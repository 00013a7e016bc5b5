package net.drameto.throwable_spear.mixin.client;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.drameto.throwable_spear.client.Throwable_spearClient;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The injection descriptor (JDD)V must match the handler's long and two double parameters, or the
 * mixin fails to apply.
 */
@Mixin(class_312.class)
public class MouseHandlerMixin {

    /**
     * Intercept mouse scroll events to charge the spear,
     * and cancel the event while throwing to prevent hotbar scrolling.
     */
    @Inject(method = "method_1598(JDD)V", at = @At("HEAD"), cancellable = true)
    private void onMouseScroll(long window, double xOffset, double yOffset, CallbackInfo ci) {
        // Only process scroll up events while holding a spear
        if (yOffset > 0.0 && throwableSpear$isThrowingSpear()) {
            // Check if we're in throwing mode BEFORE processing
            boolean shouldThrow = throwableSpear$shouldThrowSpear();
            
            // Process the scroll to charge the spear
            Throwable_spearClient.onMouseScroll(yOffset);
            
            // If we're in throwing mode, cancel the event so it doesn't scroll the hotbar
            if (shouldThrow) {
                // Cancelling at HEAD skips the rest of the original handler, so the hotbar stays
                // put. Without the use key, the scroll still charges the spear and also moves the
                // hotbar. Downward scrolls are never touched.
                ci.cancel();
            }
        }
    }
    
    @Unique
    private boolean throwableSpear$isThrowingSpear() {
        class_310 minecraft = class_310.method_1551();
        // Returns false when field_1724 is null rather than dereferencing it.
        if (minecraft.field_1724 == null) return false;
        
        class_1799 mainHand = minecraft.field_1724.method_6047();
        // The same seven items are listed in throwableSpear$shouldThrowSpear. Both lists must
        // change together.
        return mainHand.method_31574(class_1802.field_63384) ||
               mainHand.method_31574(class_1802.field_63385) ||
               mainHand.method_31574(class_1802.field_63386) ||
               mainHand.method_31574(class_1802.field_63387) ||
               mainHand.method_31574(class_1802.field_63388) ||
               mainHand.method_31574(class_1802.field_63389) ||
               mainHand.method_31574(class_1802.field_63390);
    }
    
    /**
     * Whenever this is true, throwableSpear$isThrowingSpear is also true, since it adds the
     * use-key check to the same item test.
     */
    @Unique
    private boolean throwableSpear$shouldThrowSpear() {
        class_310 minecraft = class_310.method_1551();
        if (minecraft.field_1724 == null) return false;
        
        class_1799 mainHand = minecraft.field_1724.method_6047();
        
        // Only return true if the use key is held AND holding a spear
        return minecraft.field_1690.field_1904.method_1434() &&
               (mainHand.method_31574(class_1802.field_63384) ||
                mainHand.method_31574(class_1802.field_63385) ||
                mainHand.method_31574(class_1802.field_63386) ||
                mainHand.method_31574(class_1802.field_63387) ||
                mainHand.method_31574(class_1802.field_63388) ||
                mainHand.method_31574(class_1802.field_63389) ||
                mainHand.method_31574(class_1802.field_63390));
    }
}
