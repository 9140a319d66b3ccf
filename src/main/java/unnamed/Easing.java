package unnamed;

/**
 * Easing curves for ColorTween. apply(0) is 0 and apply(1) is 1 exactly, and each curve rises
 * monotonically on [0, 1]. LINEAR is the identity; DEFAULT is smoothstep, used by the fade overlay.
 */
public enum Easing {
    LINEAR {
        @Override
        public float apply(float t) {
            return t;
        }
    },
    DEFAULT {
        @Override
        public float apply(float t) {
            return t * t * (3.0F - 2.0F * t);
        }
    };

    public abstract float apply(float t);
}
