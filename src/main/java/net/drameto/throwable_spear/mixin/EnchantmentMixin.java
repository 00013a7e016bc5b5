/*
 * Mixin that hooks the start of class_1887's method_8192 check. For a stack matching one of seven
 * listed items, it returns true early when the same check passes on a new field_8547 or field_8802
 * stack; otherwise the original method decides.
 */
package net.drameto.throwable_spear.mixin;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public class EnchantmentMixin {

    @Unique
    private boolean throwableSpear$isAnySpear(class_1799 stack) {
        return stack.method_31574(class_1802.field_63384) ||
                stack.method_31574(class_1802.field_63385) ||
                stack.method_31574(class_1802.field_63386) ||
                stack.method_31574(class_1802.field_63387) ||
                stack.method_31574(class_1802.field_63388) ||
                stack.method_31574(class_1802.field_63389) ||
                stack.method_31574(class_1802.field_63390);
    }

    // Spears accept every enchantment that fits a trident or a sword.
    @Inject(method = "method_8192(Lnet/minecraft/class_1799;)Z", at = @At("HEAD"), cancellable = true)
    private void allowSpearEnchantments(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        // Other stacks return without a value set, so the original method runs unchanged.
        if (!throwableSpear$isAnySpear(stack)) return;

        // Cast through Object because the compiler sees this as EnchantmentMixin.
        class_1887 thisEnchantment = (class_1887) (Object) this;

        class_1799 tridentStack = new class_1799(class_1802.field_8547);

        // This call re-enters this injection and leaves at the first check unless field_8547 is
        // one of the seven items.
        if (thisEnchantment.method_8192(tridentStack)) {
            cir.setReturnValue(true);
            return;
        }

        // If neither check passes, no value is set and the original method decides.
        class_1799 swordStack = new class_1799(class_1802.field_8802);
        if (thisEnchantment.method_8192(swordStack)) {
            cir.setReturnValue(true);
        }
    }
}
