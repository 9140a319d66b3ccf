/*
 * Keeps a stack of ready-made objects built by the subclass's create. acquire hands out one object
 * and release puts one back, while an empty pool is refilled with fresh objects at double
 * capacity.
 */
package unnamed;

public abstract class ObjectPool {
    private Poolable[] items = new Poolable[250];
    private int freeCount = 0;
    private int capacity = 250;
    private int growCount = 0;

    public ObjectPool() {
        for(int i = 0; i < this.items.length; ++i) {
            this.items[i] = this.create();
        }
        this.freeCount = this.items.length;

    }

    public abstract Poolable create();

    public final void release(Poolable item) {
        // release throws once the free count has reached capacity.
        if (this.freeCount == this.capacity) {
            throw new RuntimeException("You overfed a pool");
        } else {
            this.items[this.freeCount] = item;
            ++this.freeCount;
        }
    }

    public final Poolable acquire() {
        if (this.freeCount == 0) {
            // The old array is dropped and every slot is filled with new objects. Capacity goes
            // from 250 to 500 to 1000, and the third growth throws.
            this.items = new Poolable[this.capacity << 1];

            int i;
            for(i = 0; i < this.items.length; ++i) {
                this.items[i] = this.create();
            }

            this.freeCount = i;
            this.capacity <<= 1;
            ++this.growCount;
            if (this.growCount == 3) {
                throw new Error("You are either underestimating how many items you need or leaking memory like a sieve!");
            }
        }

        Poolable item = this.items[0];
        --this.freeCount;
        // The last free object moves into slot 0, which keeps the free objects packed below
        // freeCount.
        this.items[0] = this.items[this.freeCount];
        return item;
    }
}
