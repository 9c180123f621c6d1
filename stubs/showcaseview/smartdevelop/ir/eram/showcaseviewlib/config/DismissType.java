// Stand-in for showcaseview's dismiss rule (smartdevelop.ir.eram.showcaseviewlib.config.DismissType):
// anywhere closes the guide on any tap.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    anywhere
}
