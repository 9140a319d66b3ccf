/*
 * Lays out a string as one textured quad per character, taking metrics from a BitmapFont's glyph
 * tables. It moves each glyph's position every frame, then writes the glyphs into a RenderBatch
 * for the text shader. The constructor copies glyph metrics, then calls layoutGlyphs to fill the
 * rest positions. It also fills the fixed vertex slots once. Each frame, update moves the drawn
 * positions according to mode. upload then copies sizes, positions and time into the vertices,
 * sets the colour and submits the batch.
 */
package unnamed;

public final class AnimatedText {

    /**
     * Used by the constructors that take no id: it starts at 20000 and is incremented after each
     * such object. The (text, font) constructor uses a fixed id and leaves it unchanged.
     */
    private static int nextId = 20000;

    /**
     * update itself moves CHASE to RETURN, and RETURN to STATIC, once every glyph is within 1
     * unit.
     */
    public int mode = Font.STATIC;
    public float speed;
    public String text;
    private RenderBatch mesh;
    private float fontSize;
    private float scale;
    /**
     * Grows by speed on each update in WAVE mode and is reset to 0 in every other mode; upload
     * copies it into vertex slot 6.
     */
    private float time = 0.0f;

    private VertexLayout layout;

    public float[] targetX;
    public float[] targetY;

    private float[] currentX;
    private float[] currentY;

    /**
     * Aim points for SPRING, CHASE and SNAP. They stay zero unless a caller fills them, or unless
     * the constructor copies the targets in SNAP mode. PULSE reads goalX[0] and goalY[0] as fade
     * arguments.
     */
    public float[] goalX;
    public float[] goalY;
    private float[] texX, texY, texMaxX, texMaxY;
    /**
     * Holds the font's pixelWidth, not its xAdvance. It is the quad width in upload and also
     * shifts each glyph in layoutGlyphs.
     */
    public float[] advances;
    private float[] pixelHeight;
    private float[] yOffset;
    private float[] xOffset;

    /**
     * Sized one past the glyph count; the only read is offsets[0], used as the per-update chance
     * that PULSE starts a fade.
     */
    public float[] offsets;
    private BitmapFont font;
    public float width;
    
    public ColorTween color;

    public AnimatedText(int id, String text, float y)
    {
        this(id, text, 850.0f, y, 50.0f, Globals2.font, Font.STATIC, new ColorTween(1.0f * 0.8f, 1.0f, 1.0f, 1.0f));
    }

    public AnimatedText(String text, float x, float y, BitmapFont font)
    {
        this(AnimatedText.nextId, text, x, y, 60.0f, font, Font.STATIC, new ColorTween(1.0f * 0.8f, 1.0f, 1.0f, 1.0f));
        AnimatedText.nextId++;

    }

    public AnimatedText(String text, float y, int mode)
    {
        this(AnimatedText.nextId, text, 650.0f, y, 100.0f, Globals2.font, mode, new ColorTween(1.0f * 0.8f, 1.0f, 1.0f, 1.0f));
        AnimatedText.nextId++;
    }

    public AnimatedText(String text, BitmapFont font)
    {
        this(2147473647, text, 850.0f, 500.0f, 24.0f, font, Font.STATIC, new ColorTween(1.0f * 0.8f, 1.0f, 1.0f, 1.0f));
    }


    /**
     * Each id-taking constructor ends here: the chained constructor builds the batch, then its id
     * is replaced by the given one.
     */
    private AnimatedText(int id, String text, float x, float y, float fontSize, BitmapFont font, int mode, ColorTween color)
    {
        this(text, x, y, fontSize, font, mode, 0.0f, color);
        this.mesh.id = id;
        this.speed = 0.0f;
    }

    public AnimatedText(String text, float x, float y, float fontSize, final BitmapFont font, int mode, final float speed, ColorTween color)
    {
        this.color = color;
        final int count = text.length();
        this.text = text;
        layout = new VertexLayout(new int[]{4}, Globals2.textProgram.uniformLocations, new boolean[]{false});
        this.mesh = new RenderBatch(Globals2.textProgram, layout, 25, text.length());
        this.mesh.layout.texture = font.page;
        this.fontSize = fontSize;
        this.scale = font.size;
        this.targetX = new float[count];
        this.targetY = new float[count];
        this.currentX = new float[count];
        this.currentY = new float[count];

        this.goalX = new float[count];
        this.goalY = new float[count];

        this.offsets = new float[count + 1];
        this.texX = new float[count];
        this.texY = new float[count];
        this.texMaxX = new float[count];
        this.texMaxY = new float[count];
        this.advances = new float[count];
        this.pixelHeight = new float[count];
        this.yOffset = new float[count];
        this.xOffset = new float[count];

        int offset = 0;
        for (char c : text.toCharArray())
        {
            // charIndex maps a char to its glyph slot; a char beyond that array's length throws
            // ArrayIndexOutOfBoundsException.
            final int i = font.charIndex[c];
            this.texX[offset] = font.texX[i];
            this.texY[offset] = font.texY[i];
            this.texMaxX[offset] = font.texMaxX[i];
            this.texMaxY[offset] = font.texMaxY[i];
            this.advances[offset] = font.pixelWidth[i];
            this.pixelHeight[offset] = font.pixelHeight[i];
            this.yOffset[offset] = font.yOffset[i];
            this.xOffset[offset] = font.xOffset[i];
            offset++;
        }
        this.font = font;
        // Passes y + fontSize, so the given y is shifted by one font size before glyph offsets are
        // subtracted.
        this.layoutGlyphs(x, y + fontSize);

        final float[] data = this.mesh.vertices;
        for (int i = 0; i != count; i++)
        {
            // Each glyph owns four vertices of eight floats, 32 floats in all, so glyph 2 starts
            // at float 64.
            offset = (i << 3) << 2;
            // Slots 2 and 3 take a texture corner and slot 7 a distinct constant per corner.
            // upload never rewrites these three slots, so they are set only here.
            data[offset+2] = this.texX[i];
            data[offset+3] = this.texMaxY[i];
            data[offset+7] = -1.0f;

            offset += 8;
            data[offset+2] = this.texMaxX[i];
            data[offset+3] = this.texMaxY[i];
            data[offset+7] = 1.0f;

            offset += 8;
            data[offset+2] = this.texMaxX[i];
            data[offset+3] = this.texY[i];
            data[offset+7] = 100.0f;

            offset += 8;
            data[offset+2] = this.texX[i];
            data[offset+3] = this.texY[i];
            data[offset+7] = 10.0f;

        }
        this.mode = mode;
        this.speed = speed;
        // With goals on the rest positions, the first update finds every glyph within 5 units and
        // draws a random goal around it.
        if (this.mode == Font.SNAP)
        {
            for (int i = 0; i < this.targetX.length; i++)
            {
                this.goalX[i] = this.targetX[i];
                this.goalY[i] = this.targetY[i];
            }
        }
    }

    public final void update()
    {
        // Largest glyph distance for CHASE and RETURN. Other modes force it to 0, so only those
        // two can switch mode at the end.
        float maxi = Float.NEGATIVE_INFINITY;
        this.color.update();
        if (this.mode != Font.RETURN && this.mode != Font.CHASE) maxi = 0.0f;
        // PULSE starts an alpha fade with (int)goalX[0] and a random value between 0.3 and speed
        // when nearly opaque, with chance offsets[0]. When not opaque and the tween's aframe is 0,
        // it starts one with (int)goalY[0] and 1.
        if (this.mode == Font.PULSE && this.text.length() > 0)
        {
            if (this.color.alpha > 0.99f)
            {
                if (Globals2.random.nextFloat() < this.offsets[0])
                {
                    this.color.startAlphaFade((int)this.goalX[0], Globals2.random.nextFloatInRange(0.3f, this.speed));
                }
            }else if (this.color.aframe == 0)
            {
                this.color.startAlphaFade((int)goalY[0], 1.0f);
            }
        }
        int i = 0;
        if (this.mode == Font.WAVE){ this.time += this.speed;}
        else{this.time = 0.0f;}
        while (i != this.text.length())
        {
            if (this.mode == Font.STATIC)
            {
                this.currentX[i] = this.targetX[i];
                this.currentY[i] = this.targetY[i];
            }else if (this.mode == Font.JITTER){
                this.currentX[i] = this.targetX[i] + Globals2.random.nextScaled(this.speed);
                this.currentY[i] = this.targetY[i] + Globals2.random.nextScaled(this.speed);
            }else if (this.mode == Font.SPRING)
            {
                // SPRING closes 5% of the remaining gap per update: a glyph 100 units away moves
                // 5, leaving 95.
                final float dx = this.goalX[i] - this.currentX[i];
                final float dy = this.goalY[i] - this.currentY[i];
                this.currentX[i] += dx * 0.05f;
                this.currentY[i] += dy * 0.05f;
            }else if (this.mode == Font.CHASE)
            {
                float dx = this.goalX[i] - this.currentX[i];
                float dy = this.goalY[i] - this.currentY[i];
                // maxi takes the gap before the move, so the switch to RETURN needs every glyph to
                // start the frame within 1 unit.
                this.currentX[i] += this.speed*dx;
                this.currentY[i] += this.speed * dy;
                maxi = Math.max(maxi, MathUtil.sqrt(dx*dx+dy*dy));
            }else if (this.mode == Font.RETURN)
            {
                float dx = -(this.currentX[i] - this.targetX[i]);
                float dy = -(this.currentY[i] - this.targetY[i]);
                this.currentX[i] += this.speed*dx;
                this.currentY[i] += this.speed*dy;
                maxi = Math.max(maxi, MathUtil.sqrt(dx*dx+dy*dy));
            }else if (this.mode == Font.SNAP)
            {
                float dx = this.goalX[i] - this.currentX[i];
                float dy = this.goalY[i] - this.currentY[i];
                final float dist = MathUtil.sqrt(dx*dx+dy*dy);
                this.currentX[i] += dx * 0.05f;
                this.currentY[i] += dy * 0.05f;
                // Within 5 units of its goal, a glyph gets a new goal up to 50 units from its rest
                // position on each axis, so SNAP keeps drifting.
                if (dist < 5.0f)
                {
                    this.goalX[i] = (float) Globals2.random.nextIntInRange(-50, 50) + this.targetX[i];
                    this.goalY[i] = (float)Globals2.random.nextIntInRange(-50, 50) + this.targetY[i];
                }
            }
            i++;
        }
        // With empty text, maxi stays at negative infinity for these modes, so the switch happens
        // on the first update.
        if (this.mode == Font.RETURN && maxi < 1.0f)
        {
            this.mode = Font.STATIC;
        }else if (this.mode == Font.CHASE && maxi < 1.0f)
        {
            this.mode = Font.RETURN;
        }
    }

    public final void layoutGlyphs(float x, float y)
    {
        // Requested size over the font's native size: fontSize 50 with font.size 25 gives 2,
        // doubling every metric.
        final float scale = this.fontSize / this.scale;
        if (this.currentX.length == 0) return;
        // The first glyph sits at x plus its scaled xOffset with no advance. Current and target
        // get the same value, so it starts at rest.
        this.currentX[0] = (x + this.xOffset[0]*scale);
        this.currentY[0] = y - this.font.yOffset[this.font.charIndex[this.text.charAt(0)]]*scale - this.pixelHeight[0]*0.5f*scale;
        this.targetX[0] = x + this.xOffset[0]*scale;
        this.targetY[0] = y - this.font.yOffset[this.font.charIndex[this.text.charAt(0)]]*scale - this.pixelHeight[0]*0.5f*scale;
        // offset starts at x and grows by scaled xAdvance. When glyph i is placed, it holds x plus
        // the advances of glyphs 1 through i-1.
        float offset = x;
        int i;
        for (i = 1; i != this.text.length(); i++)
        {
            // Packs the previous and current char codes as prev*1000 + cur: 'A' (65) then 'V' (86)
            // looks up 65086. A missing entry means no kerning.
            final int rkey = this.text.charAt(i - 1)*1000 + this.text.charAt(i);
            Integer kerning = this.font.kerning.get(rkey);
            if (kerning == null) kerning = 0;
            this.targetX[i] = (this.advances[i] * scale + offset + this.xOffset[i]*scale) + kerning * scale;
            offset = offset + this.font.xAdvance[this.font.charIndex[this.text.charAt(i)]] * scale;
            this.targetY[i] = (y - this.font.yOffset[this.font.charIndex[this.text.charAt(i)]]*scale - this.pixelHeight[i]*0.5f*scale);
            // Resetting current to target means each layoutGlyphs call cancels any motion in
            // progress.
            this.currentX[i] = this.targetX[i];
            this.currentY[i] = this.targetY[i];
        }
        // Measured from x to the last glyph's target; empty text returned earlier and leaves width
        // unchanged.
        this.width = this.targetX[i-1] - x;
    }

    
    public final void upload()
    {
        final float[] data = this.mesh.vertices;
        int i = 0;
        while (i != this.text.length())
        {
            final int offset = (i << 3) << 2;
            final float scale = this.fontSize / this.scale;
            // All four vertices of a glyph get the same size, the same time and slot 4 as currentX
            // less half the scaled width. Only the constructor-set slots differ between corners.
            data[offset] = this.advances[i] *scale;
            data[offset+1] = this.pixelHeight[i] *scale;
            data[offset+4] = this.currentX[i] - data[offset] * 0.5f;
            data[offset+5] = this.currentY[i];
            data[offset+6] = this.time;

            int offset2 = offset + 8;
            data[offset2] = this.advances[i] * scale;
            data[offset2+1] = this.pixelHeight[i] *scale;
            data[offset2+4] = this.currentX[i] - data[offset2] * 0.5f;
            data[offset2+5] = this.currentY[i] ;
            data[offset2+6] = this.time;

            offset2 = offset2 + 8;
            data[offset2] = this.advances[i] * scale;
            data[offset2+1] = this.pixelHeight[i] * scale;
            data[offset2+4] = this.currentX[i] - data[offset2] * 0.5f;
            data[offset2+5] = this.currentY[i] ;
            data[offset2+6] = this.time;

            offset2 = offset2 + 8;
            data[offset2] = this.advances[i] * scale;
            data[offset2+1] = this.pixelHeight[i] * scale;
            data[offset2+4] = this.currentX[i] - data[offset2] * 0.5f;
            data[offset2+5] = this.currentY[i];
            data[offset2+6] = this.time;

            i++;
        }
        // RGB always comes from the tween; alpha comes from it only in PULSE mode and is otherwise
        // forced to 1.
        this.mesh.layout.uniforms[0][0] = this.color.red;
        this.mesh.layout.uniforms[0][1] = this.color.green;
        this.mesh.layout.uniforms[0][2] = this.color.blue;
        if (this.mode == Font.PULSE) this.mesh.layout.uniforms[0][3] = this.color.alpha;
        else{
            this.mesh.layout.uniforms[0][3] = 1.0f;
        }
        // Empty text submits nothing, though the colour uniforms above are still written.
        if (i > 0) Globals2.sprites.submit(this.mesh);
        
    }
}
