/*
 * Scrolling credits. Each line becomes an AnimatedText, and update moves them all up 5 units per
 * frame, centred on x 850. The screen pops itself off the state stack once the last line has
 * passed.
 */
package unnamed;

public final class CreditsScreen extends Screen {

    private String[] lines = new String[]{"Galaxias Stella (demo)", "A Bright Lantern Game", ""
    , "","Staff", "","Alex", "Project Coordinator","Engine Programmer"
    , "", "Sam", "Tooling Programmer","", "Jordan","Creative Lead", "", ""
    , "Music", "", "Purple Planet", "http://www.purple-planet.com", "Used under the Creative Commons Attribution License 3.0", ""
    , "", "Graphics", "", "Planets, Moons and Galaxies", "Free vector art via Vecteezy", "", "Stella", "from pngtree.com", "", "Vortex", "\"Vortex\" icon by IconArtist from thenounproject.com", ""
    , "", "", "Thank you for playing!"};
    private int scroll;
    private AnimatedText[] texts;

    public CreditsScreen()
    {
        this.scroll = 0;
        this.texts = new AnimatedText[this.lines.length];
        float y = -200;
        for (int i = 0; i < this.lines.length; i++)
        {
            // The starting y, cast to int, doubles as the mesh id, so each line gets a different
            // id.
            texts[i] = new AnimatedText((int)y, this.lines[i], y);
            texts[i].layoutGlyphs(850.0f, y);
            texts[i].color = new ColorTween(0.75f, 0.0f,1.0f);
            y -= 200.0f;
        }
    }

    @Override
    public final void onShow() {
        this.scroll = 0;

        Globals2.renderer.setMode(0,20,0);
    }

    @Override
    public final void handleTouch(int type, int pointer, float x, float y) {

    }

    @Override
    public final void update() {
        Globals2.music.requestTrack(1);
        this.scroll += 5;
        float y = -200;
        for (AnimatedText text : this.texts){
            text.layoutGlyphs(850.0f - text.width/2.0f, this.scroll + y);
            text.update();
            y -= (1.0f*1000) * 0.1f;
        }
        // y ends at -200 minus 100 per line: with 38 lines that is -4000, so the pop comes when
        // scroll passes 5200, after 1041 updates.
        if (scroll + y > 1000+200){
            Globals2.state.pop();
        }
    }

    @Override
    public final void draw() {
        for (final AnimatedText text : this.texts) text.upload();
    }
}
