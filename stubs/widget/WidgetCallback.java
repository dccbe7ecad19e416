// Stand-in for an appcompat internal callback type (not public) that CallbackWrapper, a decompiled copy of appcompat code, stands for; nothing calls it through this type here.
package widget;

public interface WidgetCallback {
}
