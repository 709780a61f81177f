import com.NorbeVel.FaceTune.R;

/** A caller of the resource-ID class: prints one layout id and one styleable attr id. */
public class Example {
    public static void main(String[] args) {
        System.out.printf("R.layout.activity_main = 0x%08x%n", R.layout.activity_main);
        System.out.printf("R.styleable.StickerView[StickerView_borderColor] = 0x%08x%n",
                R.styleable.StickerView[R.styleable.StickerView_borderColor]);
    }
}
