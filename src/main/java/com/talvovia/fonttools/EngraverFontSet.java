/*
 * Builds one shared lookup table set for a music glyph font, mapping font character codes to glyph
 * names and groups and mapping names back to codes. The private constructor fills maps inherited
 * from MusicFont in three groups: general symbols, noteheads, and chord-symbol characters. Several
 * codes often share a name while a reverse map holds one code per name, so the reverse maps fix
 * which code a name lookup returns. After filling, lock is called on each map, and any exception
 * during filling is rethrown wrapped in FinaleFontRuntimeException.
 */
package com.talvovia.fonttools;

/**
 * Final, and built only through its private constructor, so INSTANCE is the one object of this
 * type; callers reach it through getInstance.
 */
final class EngraverFontSet extends MusicFont {

	/**
	 * Created eagerly during class initialization, so the tables are filled before getInstance can
	 * return; if the constructor throws, class initialization fails and the JVM reports it as
	 * ExceptionInInitializerError.
	 */
	private final static EngraverFontSet INSTANCE =
		new EngraverFontSet();

	/**
	 * Returns the same object on every call; no lazy creation or synchronization is needed because
	 * the static initializer has already set the field.
	 */
	public static EngraverFontSet
	getInstance() {
		return INSTANCE;
	}

	/**
	 * Private so no other class can build a second set of tables; every put here writes into maps
	 * declared in MusicFont.
	 */
	private EngraverFontSet() {
		try {
// names maps a code to a glyph name, parents maps the same code to its group, and symbols maps a
// name back to a code; code 32 gets no symbols entry, so a name lookup for "space" finds nothing.
names.put(32,"space");parents.put(32,"metronome");
names.put(33,"tremolo 1");parents.put(33,"ornaments");symbols.put("tremolo 1",33);
names.put(34,"caesura");parents.put(34,"articulations");symbols.put("caesura",34);
names.put(35,"sharp");parents.put(35,"accidental-mark");symbols.put("sharp",35);
names.put(37,"segno");parents.put(37,"direction-type");symbols.put("segno",37);
// Spiccato is named at both 39 and 174, but only 174 is entered in symbols, so looking up
// "spiccato" yields 174 while either code still resolves to the name.
names.put(39,"spiccato");parents.put(39,"articulations");
// The parens at 40 and 41 are the ones entered in symbols; 123 and 125 carry the same names with
// no reverse entry.
names.put(40,"left paren");parents.put(40,"metronome");symbols.put("left paren",40);
names.put(41,"right paren");parents.put(41,"metronome");symbols.put("right paren",41);
names.put(42,"pedal stop");parents.put(42,"direction-type");symbols.put("pedal stop",42);
names.put(43,"stopped");parents.put(43,"technical");symbols.put("stopped",43);
names.put(44,"breath-mark");parents.put(44,"articulations");symbols.put("breath-mark",44);
names.put(45,"tenuto");parents.put(45,"articulations");symbols.put("tenuto",45);
names.put(46,"staccato");parents.put(46,"articulations");symbols.put("staccato",46);
// Fingering digits sit at consecutive codes 48 to 57, so code minus 48 gives the digit; for
// example "fingering 7" is 55.
names.put(48,"fingering 0");parents.put(48,"technical"); symbols.put("fingering 0",48);
names.put(49,"fingering 1");parents.put(49,"technical"); symbols.put("fingering 1",49);
names.put(50,"fingering 2");parents.put(50,"technical"); symbols.put("fingering 2",50);
names.put(51,"fingering 3");parents.put(51,"technical"); symbols.put("fingering 3",51);
names.put(52,"fingering 4");parents.put(52,"technical"); symbols.put("fingering 4",52);
names.put(53,"fingering 5");parents.put(53,"technical"); symbols.put("fingering 5",53);
names.put(54,"fingering 6");parents.put(54,"technical"); symbols.put("fingering 6",54);
names.put(55,"fingering 7");parents.put(55,"technical"); symbols.put("fingering 7",55);
names.put(56,"fingering 8");parents.put(56,"technical"); symbols.put("fingering 8",56);
names.put(57,"fingering 9");parents.put(57,"technical"); symbols.put("fingering 9",57);
names.put(60,"detached-legato");parents.put(60,"articulations");
names.put(62,"accent");parents.put(62,"articulations");symbols.put("accent",62);
names.put(64,"tremolo 2");parents.put(64,"ornaments");symbols.put("tremolo 2",64);
names.put(70,"mf");parents.put(70,"dynamics");symbols.put("mf",70);
names.put(73,"tied under");parents.put(73,"notations");
names.put(77,"mordent");parents.put(77,"ornaments");symbols.put("mordent",77);
names.put(80,"mp");parents.put(80,"dynamics");symbols.put("mp",80);
names.put(83,"sf");parents.put(83,"dynamics");symbols.put("sf",83);
// One code can take several symbol names: both "turn" and "delayed-turn" resolve to 84.
names.put(84,"turn");parents.put(84,"ornaments");symbols.put("turn",84); symbols.put("delayed-turn",84);
// Plain "fermata" resolves to the upright glyph 85; the inverted one at 117 is reachable only by
// its qualified name.
names.put(85,"fermata upright");parents.put(85,"notations"); symbols.put("fermata",85);symbols.put("fermata upright",85);
names.put(90,"fz");parents.put(90,"dynamics");symbols.put("fz",90);
// Plain "strong-accent" resolves to 94, the up form, even though code 118 carries the plain name;
// 118 is reachable by name only as "strong-accent down".
names.put(94,"strong-accent up");parents.put(94,"articulations");symbols.put("strong-accent",94); symbols.put("strong-accent up",94);
names.put(96,"words 15mb");parents.put(96,"direction-type");
names.put(98,"flat");parents.put(98,"accidental-mark");symbols.put("flat",98);
// "tremolo 3" is named at 100, 101 and 190; symbols points only at 190.
names.put(100,"tremolo 3");parents.put(100,"ornaments");
names.put(101,"tremolo 3");parents.put(101,"ornaments");
names.put(102,"f");parents.put(102,"dynamics");symbols.put("f",102);
names.put(103,"arpeggiate");parents.put(103,"notations");symbols.put("arpeggiate",103);
names.put(105,"tied over");parents.put(105,"notations");
// The letters r, s and m (107, 115, 189) have no symbols entry; of this other-dynamics group only
// "z" at 122 can be found by name.
names.put(107,"r");parents.put(107,"other-dynamics");
// "shake" is an alias for the same glyph as "inverted-mordent", code 109.
names.put(109,"inverted-mordent");parents.put(109,"ornaments");symbols.put("inverted-mordent",109); symbols.put("shake",109);
names.put(110,"natural");parents.put(110,"accidental-mark");symbols.put("natural",110);
names.put(111,"harmonic");parents.put(111,"technical");symbols.put("harmonic",111);
names.put(112,"p");parents.put(112,"dynamics");symbols.put("p",112);
names.put(115,"s");parents.put(115,"other-dynamics");
names.put(117,"fermata inverted");parents.put(117,"notations"); symbols.put("fermata inverted",117);
names.put(118,"strong-accent");parents.put(118,"articulations"); symbols.put("strong-accent down",118);
names.put(119,"whole");parents.put(119,"metronome");symbols.put("whole",119);
names.put(120,"16th");parents.put(120,"metronome");symbols.put("16th",120);
names.put(122,"z");parents.put(122,"other-dynamics");symbols.put("z",122);
names.put(123,"left paren");parents.put(123,"metronome");
names.put(125,"right paren");parents.put(125,"metronome");
names.put(126,"wavy-line");parents.put(126,"ornaments");symbols.put("wavy-line",126);
names.put(130,"sfp");parents.put(130,"dynamics");symbols.put("sfp",130);
names.put(141,"sffz");parents.put(141,"dynamics");symbols.put("sffz",141);
names.put(161,"pedal start");parents.put(161,"direction-type");symbols.put("pedal start",161);
// Codes 162 to 166, 176 and 193 are all named "non-arpeggiate", but a name lookup returns only
// 170.
names.put(162,"non-arpeggiate");parents.put(162,"notations");
names.put(163,"non-arpeggiate");parents.put(163,"notations");
names.put(164,"non-arpeggiate");parents.put(164,"notations");
names.put(165,"non-arpeggiate");parents.put(165,"notations");
names.put(166,"non-arpeggiate");parents.put(166,"notations");
names.put(167,"sfz");parents.put(167,"dynamics");symbols.put("sfz",167);
names.put(168,"32nd-rest");parents.put(168,"other-direction");symbols.put("32nd-rest",168);
names.put(169,"snap-pizzicato");parents.put(169,"technical");
names.put(170,"non-arpeggiate");parents.put(170,"notations");symbols.put("non-arpeggiate",170);
names.put(172,"strong-accent up staccato");parents.put(172,"articulations"); symbols.put("strong-accent staccato",172); symbols.put("strong-accent up staccato",172);
names.put(174,"spiccato");parents.put(174,"articulations");symbols.put("spiccato",174);
names.put(175,"pppp");parents.put(175,"dynamics");symbols.put("pppp",175);
names.put(176,"non-arpeggiate");parents.put(176,"notations");
names.put(178,"up-bow");parents.put(178,"technical");symbols.put("up-bow",178);
names.put(179,"down-bow");parents.put(179,"technical");symbols.put("down-bow",179);
names.put(181,"inverted-mordent long");parents.put(181,"ornaments");symbols.put("inverted-mordent long",181);
names.put(182,"sfpp");parents.put(182,"dynamics");symbols.put("sfpp",182);
names.put(183,"whole rest");parents.put(183,"other-direction");symbols.put("whole rest",183);
names.put(184,"ppp");parents.put(184,"dynamics");symbols.put("ppp",184);
names.put(185,"pp");parents.put(185,"dynamics");symbols.put("pp",185);
names.put(186,"flat-flat");parents.put(186,"accidental-mark");symbols.put("flat-flat",186);
names.put(187,"system-dividers");parents.put(187,"system-layout");symbols.put("system-dividers",187);
names.put(189,"m");parents.put(189,"other-dynamics");
names.put(190,"tremolo 3");parents.put(190,"ornaments");symbols.put("tremolo 3",190);
names.put(193,"non-arpeggiate");parents.put(193,"notations");
names.put(195,"words 8va");parents.put(195,"direction-type");
names.put(196,"ff");parents.put(196,"dynamics");symbols.put("ff",196);
names.put(197,"16th rest");parents.put(197,"other-direction"); symbols.put("16th rest",197);
names.put(206,"quarter rest");parents.put(206,"other-direction"); symbols.put("quarter rest",206);
names.put(215,"words 8vb");parents.put(215,"direction-type");
names.put(217,"trill-mark");parents.put(217,"ornaments");symbols.put("trill-mark",217);
names.put(219,"words 15ma");parents.put(219,"direction-type");
names.put(220,"double-sharp"); parents.put(220,"accidental-mark");symbols.put("double-sharp",220);
names.put(222,"coda");parents.put(222,"direction-type"); symbols.put("coda",222);
// 0xfb01 and 0xfb02 lie far above the other codes yet reuse the names of 222 and 223; "coda"
// resolves to 222, and "accent staccato" resolves to 249 rather than 223 or 0xfb02.
names.put(0xfb01,"coda");parents.put(0xfb01,"direction-type");
names.put(223,"accent staccato");parents.put(223,"articulations");
names.put(0xfb02,"accent staccato");parents.put(0xfb02,"articulations");
names.put(227,"breve rest");parents.put(227,"other-direction");symbols.put("breve rest",227);
names.put(228,"eighth rest");parents.put(228,"other-direction");symbols.put("eighth rest",228);
names.put(229,"128th rest");parents.put(229,"other-direction");symbols.put("128th rest",229);
names.put(232,"strong-accent down staccato");parents.put(232,"articulations");symbols.put("strong-accent down staccato",232);
names.put(234,"fp");parents.put(234,"dynamics");symbols.put("fp",234);
names.put(235,"ffff");parents.put(235,"dynamics");symbols.put("ffff",235);
names.put(236,"fff");parents.put(236,"dynamics");symbols.put("fff",236);
names.put(238,"half rest");parents.put(238,"other-direction");symbols.put("half rest",238);
// The "accent tenuto" name is given to both 240 and 251; symbols points at 251.
names.put(240,"accent tenuto");
parents.put(240,"articulations");
names.put(242,"long rest");parents.put(242,"other-direction");symbols.put("long rest",242);
names.put(244,"64th rest");parents.put(244,"other-direction");symbols.put("64th rest",244);
// "stopped" is named at both 43 and 246; a name lookup gives 43.
names.put(246,"stopped");parents.put(246,"technical");
names.put(248,"detached-legato");parents.put(248,"articulations");symbols.put("detached-legato",248);
names.put(249,"accent staccato");parents.put(249,"articulations");symbols.put("accent staccato",249);
names.put(251,"accent tenuto");parents.put(251,"articulations");symbols.put("accent tenuto",251);
names.put(253,"snap-pizzicato");parents.put(253,"technical");symbols.put("snap-pizzicato",253);
// 254 repeats the name at 244, and "64th rest" resolves to 244.
names.put(254,"64th rest"); parents.put(254,"other-direction");
// notehead glyphs
noteheadNames.put(32,"none");
// noteheadNames maps a code to a shape, noteheadFilled marks it "yes" or "no", and noteheadOpen
// and noteheadClosed map a shape name to the code for an open or filled head. "none" is 32 in
// both, so the choice makes no difference; 202 is also "none" but neither reverse map reaches it.
noteheadOpen.put("none",32);noteheadClosed.put("none",32);
noteheadNames.put(33,"slash");
noteheadNames.put(43,"cross");noteheadOpen.put("cross",43);noteheadClosed.put("cross",43);
// "cluster" resolves to 58 when open and 242 when closed; 59 and 201 are found only by code.
noteheadNames.put(58,"cluster");noteheadFilled.put(58,"no");noteheadOpen.put("cluster",58);
noteheadNames.put(59,"cluster");noteheadFilled.put(59,"no");
noteheadNames.put(79,"diamond");noteheadFilled.put(79,"no");
noteheadNames.put(88,"circle-x");noteheadOpen.put("circle-x",88);noteheadClosed.put("circle-x",88);
noteheadNames.put(104,"circle-x");
noteheadNames.put(108,"normal paren");noteheadFilled.put(108,"yes");
// 119 is an unfilled "normal" head with no reverse entry; the open lookup for "normal" goes to
// 250.
noteheadNames.put(119,"normal");noteheadFilled.put(119,"no");
noteheadNames.put(121,"normal paren");noteheadFilled.put(121,"yes");
noteheadNames.put(124,"diamond");noteheadFilled.put(124,"no");
// The tied heads are filled "yes" for 131 to 139 and "no" for 142 to 159; none is in a reverse
// map, so they are found only by code.
noteheadNames.put(131,"normal tied over");noteheadFilled.put(131,"yes");
noteheadNames.put(132,"normal tied under");noteheadFilled.put(132,"yes");
noteheadNames.put(133,"normal tied over");noteheadFilled.put(133,"yes");
noteheadNames.put(134,"normal tied under");noteheadFilled.put(134,"yes");
noteheadNames.put(135,"normal tied over");noteheadFilled.put(135,"yes");
noteheadNames.put(136,"normal tied under");noteheadFilled.put(136,"yes");
noteheadNames.put(137,"normal tied over");noteheadFilled.put(137,"yes");
noteheadNames.put(138,"normal tied under");noteheadFilled.put(138,"yes");
noteheadNames.put(139,"normal tied under");noteheadFilled.put(139,"yes");
noteheadNames.put(142,"normal tied over");noteheadFilled.put(142,"no");
noteheadNames.put(143,"normal tied under");noteheadFilled.put(143,"no");
noteheadNames.put(144,"normal tied over");noteheadFilled.put(144,"no");
noteheadNames.put(145,"normal tied under");noteheadFilled.put(145,"no");
noteheadNames.put(146,"normal tied over");noteheadFilled.put(146,"no");
noteheadNames.put(147,"normal tied under");noteheadFilled.put(147,"no");
noteheadNames.put(148,"normal tied over");noteheadFilled.put(148,"no");
noteheadNames.put(149,"normal tied under");noteheadFilled.put(149,"no");
noteheadNames.put(150,"normal tied under");noteheadFilled.put(150,"no");
noteheadNames.put(151,"normal tied over");noteheadFilled.put(151,"no");
noteheadNames.put(152,"normal tied under");noteheadFilled.put(152,"no");
noteheadNames.put(153,"normal tied over");noteheadFilled.put(153,"no");
noteheadNames.put(154,"normal tied under");noteheadFilled.put(154,"no");
noteheadNames.put(155,"normal tied over");noteheadFilled.put(155,"no");
noteheadNames.put(156,"normal tied under");noteheadFilled.put(156,"no");
noteheadNames.put(157,"normal tied over");noteheadFilled.put(157,"no");
noteheadNames.put(158,"normal tied under");noteheadFilled.put(158,"no");
noteheadNames.put(159,"normal tied under");noteheadFilled.put(159,"no");
// Solfege syllables alias shapes: "do" and "arrow up" give the triangle, 177 open and 209 closed;
// "mi" gives the diamond and "so" the normal head, while "la" and "arrow down" appear only in
// noteheadClosed.
noteheadNames.put(177,"triangle");noteheadFilled.put(177,"no");noteheadOpen.put("triangle",177); noteheadOpen.put("arrow up",177); noteheadOpen.put("do",177);
noteheadNames.put(192,"x");noteheadOpen.put("x",192);noteheadClosed.put("x",192);
noteheadNames.put(201,"cluster");noteheadFilled.put(201,"no");
noteheadNames.put(202,"none");
// "normal" and "so" resolve to 207 when closed; their open code is 250.
noteheadNames.put(207,"normal");noteheadFilled.put(207,"yes"); noteheadClosed.put("normal",207);noteheadClosed.put("so",207);
noteheadNames.put(208,"square");noteheadFilled.put(208,"yes");noteheadClosed.put("square",208); noteheadClosed.put("la",208);
noteheadNames.put(209,"triangle");noteheadFilled.put(209,"yes");noteheadClosed.put("triangle",209); noteheadClosed.put("arrow up",209); noteheadClosed.put("do",209);
noteheadNames.put(213,"slash");
// Code 220 here is the "x" notehead, separate from 220 "double-sharp" in names; the maps are
// distinct, so one code can mean different glyphs depending on which map is read.
noteheadNames.put(220,"x");
noteheadNames.put(224,"inverted triangle");noteheadFilled.put(224,"yes");noteheadClosed.put("inverted triangle",224);noteheadClosed.put("arrow down",224);
noteheadNames.put(225,"diamond");noteheadFilled.put(225,"no");noteheadOpen.put("diamond",225);noteheadOpen.put("mi",225);
noteheadNames.put(226,"diamond");noteheadFilled.put(226,"yes");noteheadClosed.put("diamond",226);noteheadClosed.put("mi",226);
noteheadNames.put(227,"square");noteheadFilled.put(227,"yes");
noteheadNames.put(243,"slash");noteheadOpen.put("slash",243);noteheadClosed.put("slash",243);
noteheadNames.put(242,"cluster");noteheadFilled.put(242,"yes");noteheadClosed.put("cluster",242);
noteheadNames.put(246,"cross");
noteheadNames.put(250,"normal");noteheadFilled.put(250,"no"); noteheadOpen.put("normal",250); noteheadOpen.put("so",250);
// chord symbol glyphs
chordNames.put(33,"-");chordSymbols.put("-",33);
// Each chord entry is written in both directions, so chordSymbols.get(chordNames.get(c)) returns c
// for every code listed, for example "#" and 35.
chordNames.put(35,"#");chordSymbols.put("#",35);
chordNames.put(40,"(");chordSymbols.put("(",40);
chordNames.put(41,")");chordSymbols.put(")",41);
chordNames.put(43,"+");chordSymbols.put("+",43);
chordNames.put(98,"b");chordSymbols.put("b",98);
chordNames.put(110,"n");chordSymbols.put("n",110);
// Unicode escapes keep the degree sign and the slashed o as ASCII in the source.
chordNames.put(111,"\u00b0");chordSymbols.put("\u00b0",111);
chordNames.put(177,"^");chordSymbols.put("^",177);
chordNames.put(191,"\u00f8");chordSymbols.put("\u00f8",191);
// lock is called on each map only after every put above; acciNames and acciSymbols get no entries
// in this constructor but are locked as well.
names.lock();symbols.lock();parents.lock();noteheadNames.lock();noteheadFilled.lock();noteheadOpen.lock();
noteheadClosed.lock();acciNames.lock();acciSymbols.lock();chordNames.lock();chordSymbols.lock();
		} catch (Exception e) {
			// Any exception from filling or locking is rethrown wrapped with a label naming this
			// constructor; since INSTANCE is built during static initialization, it reaches
			// callers on first use of the class.
			throw new FinaleFontRuntimeException(e, "EngraverFontSet constuctor");
		}
	}
}
