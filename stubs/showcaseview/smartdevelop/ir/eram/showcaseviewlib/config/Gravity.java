// Stand-in for showcaseview's message placement (smartdevelop.ir.eram.showcaseviewlib.config.Gravity):
// center puts the message box under or over the target, centred on it.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    center
}
