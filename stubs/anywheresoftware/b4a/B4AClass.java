package anywheresoftware.b4a;

/** Stand-in for the B4J runtime's B4AClass: the base of a B4X class, holding its BA. */
public interface B4AClass {
    abstract class ImplB4AClass implements B4AClass {
        protected BA ba;
    }
}
