/*
 * Runs a full-screen word-search game inside one Activity. The nested grid class picks a random
 * category from its built-in table, places as many of its words as fit in eight directions and
 * fills the remaining cells with random letters. The SurfaceView panel draws header, grid,
 * highlight lines, word list and buttons into a fixed 480×800 offscreen bitmap, and scales that
 * bitmap to the screen every frame on its own render thread. Touches are scaled back into the
 * 480×800 space, and a straight drag across the grid is checked against the words still to find.
 * onPause saves theme, grid size and the sound and vibration switches to shared preferences and
 * stops the thread; the panel constructor reads them back, and onResume starts a new thread.
 */
package com.pritera.wordsearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Inner classes reach Activity methods such as getResources, getSharedPreferences and
 * runOnUiThread through the enclosing instance, so a Panel can only be built by a live Wordsearch.
 */
public class Wordsearch extends Activity {


	/**
	 * Holds one puzzle. Panel.gridsize() builds a new instance for every new game or size change,
	 * so clues, currentclue, wordsToFind and guessedList always start empty. pot is indexed
	 * [column][row].
	 */
	class lettergrid {
		/**
		 * One entry per placed word, in placement order; only the first currentclue slots are
		 * filled.
		 */
		private ClueObject[] clues = new ClueObject[30];
		/**
		 * Number of filled clue slots; used as the loop bound both in takeGuess and in the panel's
		 * help search.
		 */
		private int currentclue = 0;
		int rows, cols;
		/**
		 * Fixed at 25×25 so it can hold the largest grid that gridsize asks for, which is 22×22;
		 * only the first cols×rows cells are used.
		 */
		private char[][] pot = new char[25][25];
		String words;
		String title;

		/**
		 * Each entry is {title, word list}. insertWords splits the list on spaces and expects it
		 * to begin and end with a space. takeGuess relies on that space wrapping to match whole
		 * words only. Characters such as '&', '.' and digits are placed in the grid as they are.
		 */
		public final String[][] cats = {

		{ "70's",  " CHOPPER CLANGERS DISCO KLACKERS RAINBOW BAGPUSS ABBA PUNK FLARES TRIMPHONE STARWARS "},
		{ "ANIMALS",  " DOG CAT HORSE HAMSTER DOLPHIN RABBIT SPIDER FISH ELEPHANT ANT DONKEY FLY COW "},
		{ "ARCADE GAMES",   " PACMAN GORF PONG FROGGER PENGO INVADERS QBERT GALAXIAN QIX SUBS ZAXXON SWAT "},
		{ "BIKES",   " APRILIA BMW CAGIVA CCM HARLEY HONDA HUSQVARNA KAWASAKI KTM MV SUZUKI TRIUMPH YAMAHA DUCATI BSA NORTON "},
		{ "BUFFY",   " BUFFY WILLOW XANDER ANGEL GILES SPIKE DAWN ANYA SLAYER STAKE SUNNYDALE RIP VAMPIRE OZ DEMON "},
		{ "CARS",    " PORSCHE ALFA BMW AUDI CITROEN FERRARI FIAT FORD HONDA JAG JEEP LAMBO LEXUS MAZDA MERC MG NISSAN PEUGEOT RENAULT ROLLER SAAB ROVER SMART TOYOTA TVR VOLVO VAUXHALL "},
		{ "EASTENDERS",  " ALFIE LITTLEMO DENNIS MO KAT PAULINE SPENCER PHIL RONNY SHARON QUEEN VIC "},
		{ "F1",   " FERRARI MCLAREN JAGUAR JORDON MINARDI REDBULL WILLIAMS BMW RENAULT BAR HONDA SAUBER COSWORTH SCHUEY BUTTON ALONSO RUBENS COULTHARD "},
		{ "FILMS",   " MATRIX BLADE ALIEN DIEHARD GHOST XMEN ET ROBOCOP ROCKY SPEED BATMAN THEFLY GREASE TOPGUN ISPY "},
		{ "FOOTBALL",   " ARSENAL CHELSEA MANU LIVERPOOL NEWCASTLE VILLA FULHAM BOLTON WOLVES LEEDS UNITED IPSWICH HULL STOKE QPR BURY YORK "},
		{ "NIGHT SKY",  " MARS VENUS EARTH MERCURY SUN JUPITER SATURN URANUS NEPTUNE PLUTO MOON SEDNA STAR ASTEROID COMET METEOR "},
		{ "SHOPS",   " M&S HMV NEXT GAP DIESEL REEBOK TIERACK TOPSHOP ETAM FCUK JAEGER TAMMY VIRGIN BOOTS BODYSHOP FOSSIL "},
		{ "IKEA ITEMS", " JOKK BILLY ROBIN HERI POANG MALUNG GELEBO STORVIK FAKTUM BEKVAM DUKTIG MULA KUPIG TAJT ORGEL ORT VARDE "},
		{ "MR.MEN",  " MR.LAZY MR.SMALL MR.TICKLE MR.BUMP MR.RUDE MR.COOL MR.SILLY MR.HAPPY MR.NOISY MR.STRONG MR.FUNNY MR.TALL MR.BUSY MR.GREEDY "},
		{ "INSTRUMENTS",  " PIANO DRUM FLUTE GUITAR TUBA TRUMPET RECORDER SAX PICCOLO OBOE BANJO HARP "},
		{ "PHONES",  " NOKIA HTC MOTOROLA SAMSUNG SONY SIEMENS TRIUM SHARP VODAFONE TMOBILE ORANGE VIRGIN MOBILE "},
		{ "RED DWARF",   " LISTER RIMMER CAT KRYTEN HOLLY KOCHANSKI SKUTTER QUEEG LEGION POLYMORPH STARBUG "},
		{ "ROCK & POP",  " DIDO KYLIE BUSTED WESTLIFE MADONNA QUEEN MEATLOAF DARKNESS OASIS BONJOVI ACDC CULT DOORS BOWIE COLDPLAY "},
		{ "SOAPS",   " DYNASTY CORRIE EASTENDERS LOVING CAPITOL DOCTORS EMMERDALE BROOKSIDE NEIGHBOURS HOLLYOAKS TEXAS DALLAS PASSIONS "},
		{ "SPORT CARS",  " BOXSTER COBRA CATERHAM CROSSFIRE 911 RX8 MR2 FERRARI COSWORTH NSX XKR LAMBO ZONDA ELISE ASTON NOBLE TVR WESTFIELD "},
		{ "SPORTS",   " FOOTBALL CRICKET RUGBY TENNIS GOLF BOXING CYCLING ATHLETICS SNOOKER DARTS HOCKEY ROWING SKIING "},
		{ "STARTREK",   " KIRK SPOCK MCCOY SCOTTY PICARD RIKER DATA GEORDI WORF TROI TORRES PARIS NEELIX TUVOK SEVEN KES ARCHER TPOI TUCKER REED PHLOX SATO "},
		{ "SUPER HEROES",  " SUPERMAN SPIDERMAN BATMAN XMEN HULK DAREDEVIL ROBIN BATGIRL CYCLOPS IRONMAN THOR MAGNETO MYSTIQUE WOLVERINE BUFFY ROGUE THING "},
		{ "SIMPSONS",   " BART HOMER LISA MAGGIE KRUSTY SNOWBALL PATTY SELMA GRAMPA MOE FLANDERS APU ITCHY SCRATCHY OTTO WILLIE "},
		{ "THUNDERBIRDS",  " SCOTT JOHN VIRGIL GORDON ALAN TINTIN JEFF PARKER LADY THEHOOD PENELOPE FAB MOLE KYRANO THUNDERBIRD "},
		{ "TOWNS",   " LEEDS HULL IPSWICH READING YORK LUTON DOVER BRADFORD CARDIFF GLASGOW DUBLIN STOKE WATFORD BATH OXFORD TRURO DERBY KENDAL "},
		{ "TXT MSG",  " AAMOF BTW CU HAND IMHO IOW ROFL TNX TTFN TTYL TYVM EOD LOL BYKT GTG IDGI ONNA "},
		{ "WEBSITES",  " GOOGLE YAHOO FACEBOOK YOUTUBE EBAY BBC AMAZON LASTMINUTE ASKJEEVES AOL KELKO NAPSTER BLOGGER WRITEANDSCRIBBLE "},
		{ "ZODIAC SIGNS",  " ARIES LEO SAGITTARIUS TAURUS VIRGO CAPRICORN GEMINI LIBRA AQUARIUS CANCER SCORPIO PISCES "},
		{ "US STATES",  " DALLAS ALASKA FLORIDA IOWA MAINE UTAH TEXAS WYOMING OHIO NEVADA MISSOURI ILLINOIS HAWAII INDIANA GEORGIA "},
		{ "PIRATES",  " RUM PARROT TREASURE PEGLEG CUTLASS GOLD SHIP DEPP CHEST ISLAND CAPTAIN JACK SPARROW DAVY JONES BLACKBEARD "},
		{ "COUNTRIES",  " UK USA BRAZIL CHINA JAPAN EGYPT FRANCE GERMANY ITALY ICELAND INDIA AUSTRALIA SPAIN NIGERIA PERU ZAMBIA SUDAN QATAR "},
		{ "AMERICAN CARS",  " DODGE CADILLAC CHEVROLET CORVETTE MUSTANG TRANSAM CAMERO FORD LINCOLN BUICK STINGRAY FIREBIRD RAM JEEP MERCURY "},
		{ "ACTORS",  " JONHHY DEPP TOM HANKS SEAN PENN CRUISE WILL SMITH CLOONEY DICAPRIO BRAD PIT JIM CARREY NICOLAS CAGE ROBERT DOWNEY "},
		{ "ACTRESS",  " EMMA WATSON JULIE ANDREWS MEGAN FOX KEIRA KNIGHTLEY CAMERON DIAZ HALLE BERRY GWENETH PALTROW LUCY LIU GEENA DAVIS JESSICA ALBA "},
		{ "TOOLS",  " HAMMER SAW FILE SCREWDRIVER CHISTLE SPANNER SOCKETS PLYERS LEVEL KNIFE DRILL HEXBIT SCRAPER TAPE SANDER GRINDER AXE SPADE "},
		{ "PAINTERS",  " DAVINCI VANGOGH WARHOL MONET MICHELANGELO MAGRITTE DEGOYA KAHLO REMBRANDT LOWRY BOTTICELLI DONATELLO LEONARDO RAPHAEL TITIAN "},
		{ "DAYS",  " MONDAY TUESDAY WEDNESDAY THURSDAY FRIDAY SATURDAY SUNDAY LABOUR CHRISTMAS VALENTINES HOLIDAY PATRIOT "},
		{ "MONTHS", " JANUARY FEBRUARY MARCH APRIL MAY JUNE JULY AUGUST SEPTEMBER OCTOBER NOVEMBER DECEMBER "},
		{ "DIS WORDS",  " DISABLE DISCOUNT DISALLOW DISAPPEAR DISARM DISARRAY DISASTER DISBURSE DISLIKE DISCOLORS DISCOMFORT DISCONNECT DISCORD DISEMBARK "},
		{ "APPLE",  " IPOD IPHONE IPAD ITUNES IMAC NANO TOUCH SHUFFLE CLASSIC MACBOOK WOZNIAK JOBS COOK "},
		{ "ANDROIDS",  " DATA ROBBY BOX PRIS MARVIN SONNY C3PO R2D2 GORT WALLE TERMINATOR ROBOCOP HUEY DEWEY LOUIE "},
		{ "CURRY",  " KORMA PHALL BHUNA DHANSAK MADRAS VINDALOO KHEMMA DOPIAZA PASSANDA ROGHANJOSH JALFREZI PATIA AFGHAN CHICKEN "},
		{ "ALCOHOL",  " BRANDY VODKA GIN CIDER BEER RUM SAKE TEQUILA WINE WHISKEY BOURBON PORT SCHNAPPS ABSINTHE "},
		{ "COLORS",  " RED YELLOW PINK GREEN BROWN ORANGE VIOLET INDIGO GRAY BLACK WHITE PURPLE BLUE CYAN MAGENTA MAROON SILVER GOLD BRONZE "},
		{ "METALS",  " GOLD SILVER BRONZE LEAD PEUTER MERCURY IRON STEEL ALUMINIUM ZINC COPPER TIN CHROMIUM NICKEL TITANIUM ZIRCONIUM "},
		{ "DOGS",  " BOXER BEAGLE BULLDOG DACHSHUND POODLE COLLIE SCHNAUZER SHIHTZU TERRIER SPANIEL BRITTANY DOBERMAN GREATDANE MALTESE MASTIFF PUG "},
		{ "CATS",  " PERSIAN SIAMESE MAINECOON BIRMAN RAGDOLL SPHYNX ABYSSINIAN ORIENTAL SHORTHAIR TONKINESE BOBTAIL OCICAT REX "},
		{ "SPACE SHIPS",  " XWING ENTERPRISE EAGLE VIPER FALCON TARDIS HEAROFGOLD DEATHSTAR LEONOV CYGNUSS ICARUS ARK LIBERATOR MOYA BLACKBIRD CYLON "},
		{ "FRUIT",  " GRAPE APPLE ORANGE TOMATO BANANA APRICOT CHERRY DATE EGGPLANT DRAGONFRUIT KIWI LIME LEMON LYCHEE MELON MANGO PEAR PEACH NECTARINE "},
		{ "VEGTEABLES",   " PEA CRESS CELERY BEANS CABBAGE KALE KUKA LETTUCE SPINACH TURNIP YARROW SPROUTS POTATO ONION GARLIC LEEK BEETROOT RADISH "}, 
		{ "BIG BANG",   " PENNY AMY SHELDON LEONARD RAJESH HOWARD BERNADETTE KRIPKE STUART WHEATON PRIYA ZACK COOPER WOLOWITZ KOOTHRAPPALI "},
		{ "GEMSTONES",  " PEARL RUBY SAPPHIRE DIAMOND GARNET ONYX OPALQUARTZ TOPAZ EMERALD JADE MOONSTONE ZIRCON SPHENE SUGLITE BERYL "},
		{ "DESIGNER",   " GUCCI ARMANI CALVIN KLEIN CHEN SHIATZY LOUIS VUITTON CARTIER DOLCE GABBANA DIOR POLO RALPH LAUREN PRADA CHANEL DOOONEY BOURKE "},
		{ "PERFUME",  " PRADA KORS DIOR JLS BRITNEY CK BOSS ARDEN REDDOOR TOWIE BEYONCE HUGO GUCCI VERSACE JEAN PAUL GAULTIER FCUK DNKY TOMMY "},
		{ "AUTHORS",   " AUSTIN ROWLING DICKENS TOLKIEN SEUSS PRATCHETT ADAMS JULES DAHL HGWELLS DOYLE GRISHAM ASIMOV KIPLING BLAKE ORWELL SHAKESSPEAR "},
		{ "TREES",    " ACER BETULA CERIC FAGUS JUGLANS NYSSA MORUS PALMS PRNUS WILLOW SALIX OAK ELM MAPLE BIRCH HORNBEAM HAZEL ASH BEECH WALNUT MULBERRY "},
		{ "FLOWERS",  " ROSE TULIP SUN DAISY LILY FUCHA ORCHID CROCUS CARNATION FRESSIA IRIS GERBERA POPPY PEONY PANSY MARIGOLD SWEETPEA "}, 
		{ "BRIDGES",  " MILLAU LONDON GOLDEN SYDNEY PONTE MILLENIUM HUMBER ERASMUSBURG WESTMINSTER FEHMARN KINTAI ORESUND TSING BROOKLYN NANPU "}, 
		{ "GUITARS",   " GIBSON LESPAUL FENDER IBANEZ YAMAHA EPIPHONE VINTAGE SQUIER GRETSCH ARIA ASHTON ESP STROMBERG CHARVEL PRS GODIN "},
		{ "HORROR FILMS",  " JAWS SCREAM DRACULA HAUNTING ELMSTREET SUSPIRIA THETHING EXORCIST POLTERGEIST THERING HALLOWEEN SHINING ALIEN PSYCHO "},
		{ "MICE",   " JERRY MIGHTY MICKY REMY DANGER SPEEDY STUART MINNIE FRANKIE BENJY PINKY BRAIN JAQ GUS BASIL BUTTONS "},
		{ "BATMAN", " JOKER PENGUIN TWOFACE FREEZE CATWOMAN ROBIN BATMOBILE BATCAVE BANE IVY RIDDLER ALRED GORDON GOTHAM BATGIRL "},
		{ "FISH",   " GOLD GUPPY PLATYS BARB KOI RAINBOW CICHLID PUFFER PLECO DANIO OSCAR LOACHES BETTA NEON TETRRA GOURAMIS SHARK "},
		{ "5 LETTERS",  " DRAGS DRAIL DRAIN DRAKE DRAMA DRAMS DRANK DRAPE DRATS DRAVE DRAWL EMYDS ENACT ENATE ENDED ENDER ENDOW ENDUE ENEMA ENEMY ENJOY "},
		{ "Z WORDS",  " EMBLAZE EMPRIZE ENTOZOA ENZYMES ENZYMIC EPAZOTE EPIZOIC EPIZOON EROTIZE EVZONES OETIZE POTZERS PRETZEL PRIZERS WHIZZER WHIZZES WIZARDS WIZENED "},
		{ "X WORDS",  " XBOX MAILBOX MAXILLA MAXIMAL TAXABLE EXEDRAE XANTHIC XANTHIN XERARCH XEROSES XEROSIS XEROTIC XEROXED XIPHOID XYLENES XYLIDIN XYLITOL XYLOSES "},
		{ "ROOM",  " BATH BALL GAMES LIVING SHOW BED KITCHEN HALL BOARD CHANGING GREEN DRESSING POWDER SPARE WASH NO LOTSOF CONFERENCE "},
		{ "KITCHEN",  " SPOON FORK WHISK TONGS EGGS BOWL MILK SKEWER COLANDER DINNER PLATES TIMER COOKER SINK TEAPOT COFFEE SIEVE PAN MICROWAVE OVEN "},
		{ "GARDEN",  " WEEDS BENCH GAZEBO SHRUBS WHEELBARROW SPADE GRASS SWING TREEHOUSE BIRDS DECKING FENCE POND FOUNTAIN GREENHOUSE FLOWERS BBQ "},
		{ "GULFS",   " MEXICO SUEZ CATANIA GELA OMAN ADEN DRIN NAPLES THAILAND SAGONE LIONS AMUNDSEN PANAMA ALEXANDRETTA ALMERIA CADIZ GENOA "},
		{ "RIVERS",  " NILE AMAZON YANGTZ MISSISSIPPI YEINSEI YELLOW OB PARANA CONFO AMUR MEKONG NIGER MURRAY VOLGA YUKON INDUS SALWEEN SEVEN ZAMBEZI "},
		{ "PINBALL",  " FLIPPER BUMPER SPINNER STERN RAMP DROPTARGET MULTIBALL KICKER KNOCKER OUTHOLE PLUNGER REPLAY RUBBERS TILT WIZARD ADDAMS "},
		{ "ISLANDS",  " CRETE AMOY ELBA OAHU ROTHESAY GREENLAND ANTIGUA ASCENSION GRENADA SAMOA HELIGOLAND BANDA BANKS HOKKAIDO TASMANIA THURSDAY LONG BUTE CLARE "},
		{ "AT THE BEACH",  " BUCKET SPADE TOWEL SAND SEA SUN CASTLE OCEAN SWIM UMBRELLA DECKCHAIR CRAB PEBBLE ROCKPOOL LIFEGUARD WINDSURF PICNIC DUNE "},
		{ "POETS",  " WALKER TWAIN POE BLAKE KEATS GREEN DICKINSON BURNS KIPLING BROWNING TAGORE YEATS TENNYSON CARROL WORDSWORTH TEASDALE AIKEN HOMER "},
		{ "POOH",  " WINNIE TIGGER RABBIT PIGLET EEYORE CHRISTOPHER KANGA ROO OWL HONEY POOH BEAR AAMILNE WOOD ROBIN CORNER BOUNCY HEFFALUMP ADVENTURES "},
		{ "CAKES",  " SPONGE CUP LAYER FRUIT CHEESE TEA BIRTHDAY CHRISTMAS BUTTER CARROT CHOCOLATE ECCLES FAIRY GINGER GOB JAFFA LEMON SIMNEL SPICE WEDDING "},
		{ "OZZAT",  " CRICKET BAT BALL STUMPS BOWLED CAUGHT OUT ASHES BOUNCER SPIN SIX FOUR PITCH LBW WICKET CREASE OVER MAIDEN GOLDEN DUCK "},
		{ "NFL",  " JETS BILLS DOLPHINS RAVENS BENGALS BROWNS STEELERS JAGUARS TITANS COLTS RAIDERS CHARGERS BRONCOS REDSKINS COWBOYS GIANTS LIONS VIKINGS "}, 
		{ "MLB",  " YANKIES BOSTON TORRONTO DETROIT CLEVELAND TEXAS OAKLAND SEATTLE MIAMI HOUSTON ARIZONA PITTSBURGH MILWAUKEE COLORADO TAMPA KANSAS "}, 
		{ "NUMBERS",  " ONE THREE FIVE SEVEN NINE TWO FOUR SIX EIGHT TEN ELEVEN TWELEVE TWENTY GOOGOL PI MAGIC ZERO PLANCK EULER CATALAN LIOUVILLE CHAITIN HIBERT "},
		{ "SHRUBS",  " HEBE ABELIA OLEARIA HEDERA HYPERICUM PHOTINIA AUCUBA ILEX PIERIS BUXUS JUNIPERUS RUTA CHOISYA LAURUS CISTUS DAPHNE MAHONIA VINCA "},
		{ "WINE",  " RED WHITE GRAPE MERLOT MUSCAT RIESLING CHARDONNAY SAUVIGNON BLANC SHIRAZ CABERNET PINOT NOIR BOTTLE GLASS CASE ROSE DRY SWEET FRUITY "}, 
		{ "BOTTLES",  " MAGNUM SPLIT HALF PONY JEROBOAM REHOBOAM METHUSEALAH SALAMANAZAR BALTHAZAR NEBUCHADNESSAR PARAMOUNT LITRE STANDARD MARIEJEAN "},
		{ "CHICKENS",  " SILKIE PEKIN POLISH BUFF BANTAM MARAN LAVENDER HEN APEPENZELLER COCHIN DORKING FRIESIAN FRIZZLE LANGSHAN KOSHAMO LEGHORN MALAY "}, 
		{ "OZ",  " KANSAS LION SCARECROW TINMAN TOTO DOROTHY WITCH FAIRY DINGDONG YELLOW BRICK ROAD MUNCHKINS RUBY SLIPPERS HEART BRAINS COURAGE "},
		{ "AFRICA",  " ALGERIA BENIN CHAD KENYA RWANDA TOGO GABON COMOROS CONGO MOROCCO SWAZILAND TANZANIA TUNISIA UGANDA ZAMBIA ETHIOPIA GHANA GUINEA "}, 
		{ "FLIGHT",  " PLANE WING BALLOON BIRD HELICOPTER MICROLIGHT PARACHUTE JET AIRSHIP ROCKET FRISBEE KITE FLY HAWK CHOPPER BATS UFO PEGASUS "}, 
		{ "DR.SEUSS",  " CAT GRINCH HORTON LORAX SAM HAT WHO FISH DUCKDOG ERIC FLUMMOX FRITZ GHAIR GLOTZ HOOEY BIRTRAM MACK MARCO MAYZIE MAX SALLY "}, 
		{ "ELECTRIC",  " AMP VOLT DIODE RESISTOR CURRENT BATTERY CAPACITOR LED TRANSISTOR THERMISTOR CHIP RECTIFIER COULOMB OHM GROUND ACDC CHARGE "},
		{ "CASTLES",  " WINDSOR CAMELOT EDINBURGH GRAYSKULL HOGWARTS BLARNEY WEYR DRACULA ALNWICK DOVER HOWARD TRIM BELVOIR BRAN FLOORS URQUHART BEAUMARIS CAERNARFON "}, 
		{ "POTTER",  " HARRY WOND RON VOLDEMORT DUMBLEDORE HEDWIG SNAPE HERMIONE SIRIUS LUPIN DOBBY LUNA HAGRID BELLATRIX DRACO GINNY MADEYE TONKS LOCKHART "}, 
		{ "DRAGONS",  " DRACO PUFF ELLIOT MUSHU NORBERT PENELOPE SOUP WHITBY HORNTAIL WELSH RIDGEBACK VIPERTOOTH LONGHORN ICE KHMER LINDWORM ZMEY VISHAP ZILANT "},
		{ "SOUP",  " LENTIL ONION CHICKEN MUSHROOM FENNEL TOMATO VEGETABLE CHICKPEA CARROT WATERCRESS MEXICAN OXTAIL BEEFBROTH PUMKIN BUTTERNUT BIG PARSNIP SHALLOT "}, 
		{ "WHO",  " DOCTOR TARDIS K9 SONIC ROSE DONNA MARTHA TIMELORD DALEK POND AMY CYBERMAN OOD SLITHEEN ABZORBALOFF WEEPING ADIPOSE SCREWDRIVER RORY GALLIFREY "}, 
		{ "M...Y",  " MADLY MOSSY MERRY MAGNIFY MOSTLY MY MANGY MUCKY MUGGY MINORITY MAYDAY MURKY MUSHY MUTINY MISTY MERCENARY MEASURABLY MENTALITY "},
		{ "ELEMENTS",  " LEAD NEON OXYGEN RADON SILVER SODIUM TIN FLUORINE HYDROGEN IODINE KRYPTON MERCURY POTASSIUM STRONTIUM SULFUR ZINC GOLD "},
		{ "H2O",  " WATER RAIN SNOW RIVER MIST CLOUD STEAM SEA LAKE DYKE BATH SLEAT VAPOUR BOTTLED DROP GLACIER ICEBERG DRIZZLE DRINK HYDROGEN OXYGEN "},
		{ "SHOES",  " WELLY TRAINER RUNNING SLINGBACK BOOTS STILETTO DESIGNER PUMPS BALLET SANDLE BOWLING CLOGS FLIPFLOP GOLF HEELS HIKING LOAFERS MOCCASINS TAP "}, 
		{ "TOYS",  " RUBIK LEGO YOYO BALL FRISBEE HULAHOOP BARBIE TRAIN SCALEXTRIC GIJOE HOTWHEELS BIKE WEEBLES NERF SIMON DOLL CAREBEAR FURBY BRATZ PLAYSTATION DS "}, 
		{ "CLOCK",  " ALARM TICK DIGITAL CUCKOO TOCK WORK WATCHING CHIME FACE HANDS BODY RADIO CARRIAGE GRANDFATHER WATCH BIOLOGICAL ON OFF MIDNIGHT MIDDAY "},
		{ "COCKNEY",  " APPLES RUBY BREAD SEXTON PLATES ROSIE DOG ARYTON CHINA BARNET BOAT BORASSIC BULLANDCOW BUTCHERS DAISY DONKEYS ELEPHANTS FROGANDTOAD GREGORY "},
		{ "PRE PC",  " ZX80 BBC SPECTRUM MAC ATARI ZX81 PET COMMODORE TRS80 ACORN ATOM OSBORNE SINCLAIR QL DRAGON TANDY AMIGA AMSTRAD ORIC MASCOM LYNX GENIE ELECTRON "},
		{ "ARCADE",  " PACMAN KONG FROGGER INVADERS MOONPATROL CENTIPEDE QBERT ASTEROIDS TRON DEFENDER XEVIOUS GALAXIAN PHOENIX TEMPEST 1942 PONG BEXERK GORF QIX "}, 
		{ "QUARKS",  " UP DOWN CHARM TOP PHOTON GLUON BOTTOM STRANGE MUON ELECTRON NEUTRINO TAU BOSON HIGGS ANTIQUARK SPIN FERMION QUANTUM LEPTON BARYON MESON "},
		{ "SHIPS",  " QE2 SANTA MARIA ARGO BOUNTY HUNLEY TITANIC VICTORY BEAGLE VIRGINIA ARKROYAL CONSTITUTION MISOURI MAINE BISMARCK ARIZONA CUTTYSARK ENTERPRISE "}, 
		{ "TANKS",   " ABRAMS T34 TIGER CENTURION CHIEFTAIN MARK1 CHALLENGER T54 MERKAVA SHERMAN PANTHER SABRA RAMSES ZULFIQAR ARJUN PEGASUS SWORD LEOPARD CHARIOT "},
		{ "CHESS",  " KING QUEEN BISHOP ROOK KNIGHT PAWN HORSEY CASTLE BOARD BLACK WHITE CHECK MATE ENPASSANT CASTLING OPENING ENDGAME ZUGZWANG MASTER "},
		{ "WAX",  " CANDLE EAR BEES CHINESE LANOLIN LYRICAL SHELLAC BAYBERRY CASTOR SOY SPERMACETI CARNAUBA OURICURY SEAL STAMP HOUSEOF ESTER SOULWAX RUBY "},
		{ "HAIR",  " DRYER TONGS SHAMPOO CUT CLIP GRIP EXTENSIONS WIG CURLING PIGTAILS BRUSH COMB BAND CLAW SLIDES GEL BLONDE BRUNETTE REDHEAD BOB FRINGE PERM "},
		{ "TEA",  " CUPPA BAG GREEN CHINA CAKE YORKSHIRE CAMOMILE LEMON TETLEY TWINING ENGLISH PARTY FOR2 MINT PGTIPS EARLGREY TIME HERBAL CARAMEL VANILLA ICE "},
		{ "CANAL",  " BOAT LOCK RUDDER PORT STARBOARD LONG BRIDGE TUNNEL SUEZ ERIE PANAMA GRANDE GRACHT AQUEDUCT WATER KENNET AVON LLANGOLLEN OXFORD TRENT "},
		{ "GOOSE",  " MOTHER GEESE CHINA BERRY MON AMELIA WING EMBDEN TWENTE PILGRIM LANDRACE WATERFOWL AFRICAN GOSLING ANATIDAE AVES GERTRUDE ABIGAIL AKKA BORIS "},
		{ "DOWN UNDER",  " TINNY BARBIE BYO GDAY MOOLAH COBBER SNAG WACA BIZZO DUNNY FOSSICK HOOROO NOWORRIES PLONK SANGER SHEILA STOKED BILLY BONZER BUSH CACTUS "},
		{ "NCIS",  " GIBBS ABBY MCGEE PALMER LEON AGENT NAVAL CRIMINAL INVESTIGATOR SERVICE TONY DINOZZO ZIVA SCIUTO DONALD MALLARD DUCKY JETHRO SHEPARD HARMOND "},
		{ "BIRDS",  " HAWK ROBIN SPARROW HUMMING WOODPECKER ORIOLE MOCKING LOVE MACAW RINGNECK PENGUIN ROSELLA GOOSE FINCH DOVE LORIKEET CAIQUE CHICKEN VULTURE "},
		{ "LONDON",  " BRIDGE QUEEN EYE ENGLAND BEEFEATER CROWN BIGBEN UNDERGROUND BUS PARLIAMENT OLYMPICS COGIE TOWER TATEMODERN MUSEUM TUSSAUDS PRINCE FASHION SHOPPING "},
		{ "BEES",  " HONEY MEAD APIARY QUEEN HIVE COMB WORKERS COLONY NECTAR POLLEN PROPOLIS STING SWARM VEIL WAX INSECTS LARVAE FLOWERS LANGSTROTH BUMBLE KILLER "},
		{ "WIZARDS",  " GANDALF MERLIN RINCEWIND ERIC SARUMAN HARRY RON DUMBLEDORE SNAPE VOLDEMORT MORGON PROSPERO PROTEUS PUG OZ GREYHAWK AVATAR BABIDI SHAZAM "},
		{ "WITCHES",  " MAGRAT GOOD WICKED HAG BELLATRIX MINERVA MORGAN GYTHA SINDELLA SNOW SYCORAX TAROT HERMIONE SPIDER WHITE XAYIDE BEATRICE BLACK WEATHERWAX "},
		{ "PARIS",  " EIFFEL LOURVE NOTREDAME PANTHEON SORBONNE FRANCE DISNEY TRIOMPHE BELLEVILLE TOWER DORSAY SACRECOEUR MOULIN ROUGE MADELEINE MONET MONALISA "},
		{ "MONOPOLY",  " CHANCE PASSGO JAIL RAILROAD WATER ELECTRICITY COMMUNITY CHEST BROADWALK PARKPLACE TAX BIRTHDAY BALTIC VERMONT VIRGINIA NEWYORK KENTUCKY "},
		{ "WEATHER",  " SNOW STORM HURRICANE TORNADO CYCLONE THUNDER LIGHTNING RAIN WIND CLOUD HOT COLD FROST FOG FLOOD FRONT PRESSURE DROUGHT DRIZZLE SLEET "},
		{ "JESSICA",  " BIEL CHASTAIN LANGE ALBA SARAH PARKER BROWN FINDLAY AQUTTER STANLEY DOUGLAS CONNELLY HALL WRIGHT DUBLIN LOGAN BETTS GARLICK SIMPSON "},
		{ "JOHN",  " DEPP CUSACK CARTER ELTON LENNON PRINCE CASH MCCRIRICK DENVER BARROWMAN LEE MAYER OTTMAN TRAVOLTA DEAR SMITH TOILET LEWIS FARRELL GOTTI "},
		{ "TWILIGHT",  " BELLA IRINA CULLEN EDWARD CHARLIE SWAN JACOB BLACK ALICE NAHUEL ROSALIE HALE ARO JASPER RENESMEE VAMPIRE WEREWOLF TYLER EMMET "},
		{ "WINDY",  " SANDY IRENE ABLE AUDREY KATRINA EMILY ALICE OLGA LENNY DEBBY FRANKLIN GERT JOSE HARVEY DENNIS DANNY LUIS NATE PHILIPPE RITA WILMA IGOR VINCE "}, 
		{ "DISNEY",  " GFORCE BOLT UP WALLE CARS DUMBO BAMBI FANTASIA TOYSTORY MULAN HERCULES POCAHONTAS LIONKING ALADDIN MARYPOPPINS PETERPAN CINDERELLA PINOCCHIO "}, 
		{ "PRESIDENTS",  " OBAMA BUSH CLINTON REGAN FORD NIXON JOHNSON KENNEDY EISENHOWER TRUMAN ROOSEVELT HOOVER COOLIDGE HARDING WILSON MCKINLEY LINCOLN WASHINGTON "}, 
		{ "ALBUMS",  " THRILLER RUMOURS BAD BODYGUARD MUSICBOX ABBEYROAD MILLENNIUM THEWALL NEVERMIND SPICE GREASE TAPESTRY FAITH TRUEBLUE JOSHUATREE CROSSROADS BELIEVE "}, 
		{ "CAPITALS",   " BANGKOK ATHENS OSLO WASHINGTON LONDON PARIS BRASILIA BERN PRAGUE ABUDHABI ROME STOCKHOLME SUVA VICTORIA WELLINGTON LIMA HAVANA DOHA DUBLIN "}, 
		{ "ADDAMS",  " GOMEZ MORTICIA UNCLE WEDNESDAY FESTER LURCH PUGSLEY GRANDMAMA THING COUSINITT OPHELIA FRUMP ARISTOTLE CLEOPATRA KITTYKAT TRISTAN ISOLDE HOMER "}, 
		{ "KNIGHTS",  " LANCELOT PERCIVAL LUCAN GALAHAD KAY YWAIN SIRECTOR GAWAIN AGRAVAIN BORS PELLEAS SAFIR TOR CARADOC GATHERIS DINADEN GARETH PELLINORE GRIFLET "}, 
		{ "ELEPHANTS",  " BARBAR HORTON DUMBO MANNY ELLIE JUMBO ELMER KABUMPO HATHI STEWART TIMBER RATAXES GANESHA KALANAG LUCY SNUFFLEUPAGUS ELEPHANCHINE ROLO "}, 
		{ "GIANTS",  " HAGRID BFG JACKS CYCLOPS BIGFOOT JOTUNHEIM JOLLYGREEN GOLIATH HUMBABA GARGANTUA PANTAGRUEL KINGKONG GODZILLA CERNE KAPRE GOGMAGOG RAVANA "}, 
		{ "LITTLE PONY",  " RARITY CARAMEL DERPY BRABURN APPLEJACK PINKIEPIE CHEERILEE HOITYTOITY FLUTTERSHY RAINBOWDASH TWILIGHT SPARKLE SCOOTALOO SWEETIE SOARIN "}, 
		{ "AFRICA",  " GABON SOMALIA ZAMBIA MALAWI MALI ALGERIA ANGOLA BENIN CHAD EGYPT GHANA KENYA LESOTHO MOROCCO NAMIBIA NIGER RWANDA SENEGAL SEYCHELLES SUDAN "}, 
		{ "SHAKESPEARE",  " HAMLET MACBETH OTHELLO ROMEO JULIET TEMPEST PERICELES KINGLEAR MERCHANT VENICE TWELFTH VERONA CYMBELINE HENRYV RICHARDII CORIOLANUS "}, 
		{ "MOUNTAINS",  " EVEREST K2 LHOTSE MAKALU CHOOYU MANASLU BROADPEAK DHAULAGIRI NANGA ALPS HIMALAYA KARAKORAM HINDUKUSH PAMIR KUNLUN ROCKIES AHAGGAR "}, 
		{ "JOBS",  " DOCTOR PILOT ACTOR NURSE EXPLORER SPY ENGINEER FIREMAN CHEF CLOWN INVENTOR AUTHOR SPORTSMAN POET DUSTMAN PAINTER BIOCHEMIST DENTIST SAILOR "}, 
		{ "PROGRAMMING",  " BASIC COBOL FORTH JAVA FORTRAN PROLOG ASSEMBLY PERL LISP PYTHON RUBY PHP DELPHI ACTIONSCRIPT SCRATCH HTML ALGOL DCL EIFFEL JOSS "}, 
		{ "SHREK",  " DONKEY FIONA PUSS FARQUAAD GINGERBREAD PINOCCHIO DRAGON ARTIE GEPPETTO LITTLEPIGS BADWOLF BLINDMICE FARKLE FERGUS FELICIA SNOWWHITE MERLIN "}, 
		{ "ELVIS",  " kING AARON MEMPHIS JAILHOUSE PRESLEY GRACELAND PRISCILLA ROCK GHETTO ELVIS ROLL GUITAR BLUE SUEDE HOUNDDOG CREOLE LONESOME TONIGHT "}, 
		{ "PAPER",  " SAND PLANE CUT CHASE MACHE NEWS WALL FLY WRAPPING WEIGHT BACK BOY GIRL CLIP WORK REAM LINED LACE CUP PLATE MILL PRPYRUS DOILIES "}, 
		{ "LOVE",   " HEART LETTER BIRD POEMS ACTUALLY SONG STORY BURNING YOU FOREVER FIRST CATS CONQUERS GUN HUNTER HURTS BLIND MACHINE SHACK BOAT "} 
		};

		/**
		 * Scratch state shared by loopGrid and loopDir. After a successful placement, curXPos,
		 * curYPos and dir still hold the word's first cell and direction code, and insertWords
		 * copies them into the clue. xDir and yDir are the unit step for the current direction.
		 */
		int startXPos, startYPos, curXPos, curYPos, dir, startDir;
		int xDir = 0;
		int yDir = 0;
		boolean wordFits;
		Random rand = new Random();
		/**
		 * Counts placed words not yet found: insertWords raises it, each correct guess in
		 * takeGuess lowers it, and the panel ends the game when it reaches zero.
		 */
		int wordsInserted = 0;
		/**
		 * Kept in the form " A B C ": a single leading space and one space after every word, so a
		 * search for " WORD " finds only a complete word.
		 */
		String wordsToFind = "";
		/**
		 * Guessed words, each followed by two spaces, checked so the same selection cannot be
		 * scored twice.
		 */
		String guessedList = "";
		/**
		 * The word currently being placed; loopGrid and loopDir read it instead of taking a
		 * parameter.
		 */
		String nextWord;

		public lettergrid(int cols, int rows) {
			this.rows = rows;
			this.cols = cols;
			// One category is chosen uniformly from the table, so the title shown and the words
			// hidden always come from the same row.
			int pick = rand.nextInt(cats.length);
			words = cats[pick][1];
			title = cats[pick][0];

			// Placement runs inside the constructor, so a new lettergrid is a finished puzzle as
			// soon as it exists.
			insertWords();

		}

		private void insertWords() {

			// Holds the index of the next space in remainingcats, which is the length of the next
			// word.
			int spaceat;

			wordsInserted = 0;
			// Drops the list's leading space so the first indexOf(" ") ends the first word rather
			// than returning 0.
			String remainingcats = words.substring(1);

			// A space marks an empty cell; loopDir treats only ' ' as free, and the filler pass
			// below replaces whatever is still ' '.
			for (int yp = 0; yp < rows; yp++) // clear grid
				for (int xp = 0; xp < cols; xp++)
					pot[xp][yp] = ' ';
			// Starts with one space so that appending "WORD " keeps every word wrapped in spaces
			// on both sides.
			wordsToFind = " ";

			spaceat = remainingcats.indexOf(" "); // first space in
													// remainingcats
			// move a word and a space from remainingcats to nextWord
			do {
				// For " DOG CAT ", remainingcats is "DOG CAT " and spaceat is 3, so nextWord is
				// "DOG".
				nextWord = remainingcats.substring(0, spaceat); // to the
																// next
																// space
				// try to place the word from a random starting point
				if (loopGrid()) {

					// Only words that loopGrid managed to place are counted, listed and given a
					// clue; a word that fits nowhere is silently left out of this game.
					wordsInserted++;

					wordsToFind = wordsToFind + nextWord + " ";

					// curXPos, curYPos and dir are the values loopDir left behind at the
					// successful placement.
					clues[currentclue] = new ClueObject();
					clues[currentclue].word = nextWord;
					clues[currentclue].x = curXPos;
					clues[currentclue].y = curYPos;
					clues[currentclue].direction = dir;
					clues[currentclue].found = false;

					currentclue++;

				}
				// Steps past the space that ended the word. Because the list ends with a space,
				// the last word is still processed, after which remainingcats is empty and indexOf
				// returns -1. Example: "CAT " gives spaceat 3, then 4, substring(4) is "", the
				// loop stops.
				spaceat++;
				remainingcats = remainingcats.substring(spaceat);
				spaceat = remainingcats.indexOf(" ");
			} while (spaceat != -1);

			// 26 letters plus the five vowels again gives 31 characters. (r & 31) is 0..31 and %
			// 31 folds 31 onto index 0. A consonant gets 1/32, E, I, O and U get 2/32, and A gets
			// 3/32 (indexes 0 and 26, with 0 taking two values).
			String temp = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "AEIOU";
			for (int yp = 0; yp < rows; yp++)
				// fill any empty spaces with random letter
				for (int xp = 0; xp < cols; xp++) {

					if (pot[xp][yp] == ' ')
						pot[xp][yp] = temp.charAt((rand.nextInt() & 31) % 31);

				}

		}

		/**
		 * Tries every cell of the grid once, starting from a random one, and asks loopDir to place
		 * nextWord there. Returns true at the first cell where any direction fits, leaving curXPos
		 * and curYPos on that cell. Returns false after all cols×rows cells have been tried.
		 */
		private boolean loopGrid() {
			// Masking with 1023 keeps the value non-negative before the modulo, so the start
			// column is 0..cols-1 and the start row is 0..rows-1.
			startXPos = (rand.nextInt() & 1023) % cols;
			startYPos = (rand.nextInt() & 1023) % rows;
			curXPos = startXPos;
			curYPos = startYPos;
			// move through start and continue till all
			// directions have been checked
			while (!loopDir()) {

				// Scans right and wraps at the last column. Each row is entered at startXPos, and
				// the row only advances when the column comes back round to startXPos. Example:
				// cols 4, rows 3, start (2,1) visits (2,1),(3,1),(0,1),(1,1), then row 2 from
				// column 2, then row 0, then stops when the row returns to 1: 12 cells.
				if (++curXPos == cols) // move to next column to right, wrap
										// at right and drop a row
					curXPos = 0;
				if (curXPos == startXPos) {
					curYPos++; // if gone round one row, next row,wrap and end
								// method

					if (curYPos == rows)
						curYPos = 0;
					// Back at the starting row means every cell has been tried without a fit.
					if (curYPos == startYPos)
						return false;
				}
			}
			// The loop exits only when loopDir placed the word, so pot already holds it here.
			return true;
		}

		private boolean loopDir() { // start at a given point and try each
									// direction, places the word and sets dir
			startDir = (rand.nextInt() & 15) % 8 + 1;
			dir = startDir;

			do {

				// Direction codes, with y growing downward on screen: 1 right, 2 down-right, 3
				// down, 4 down-left, 5 left, 6 up-left, 7 up, 8 up-right. The same codes are
				// stored in ClueObject.direction and read by the panel's setarrow.
				switch (dir) {
				case 1:
					xDir = 1;
					yDir = 0;
					break;
				case 2:
					xDir = 1;
					yDir = 1;
					break;
				case 3:
					xDir = 0;
					yDir = 1;
					break;
				case 4:
					xDir = -1;
					yDir = 1;
					break;
				case 5:
					xDir = -1;
					yDir = 0;
					break;
				case 6:
					xDir = -1;
					yDir = -1;
					break;
				case 7:
					xDir = 0;
					yDir = -1;
					break;
				case 8:
					xDir = 1;
					yDir = -1;
					break;
				}

				// check this is within bounds

				if ((curXPos + (xDir * (nextWord.length()))) <= cols) {
					// Together with the test above, these four checks keep the last letter at cur
					// + step×(len−1) inside 0..cols−1 and 0..rows−1. Example: cols 8 and "DOG"
					// (length 3): direction 1 needs curX + 3 ≤ 8, so curX ≤ 5 and the letters land
					// on 5..7; direction 5 needs curX − 3 ≥ −1, so curX ≥ 2 and the letters land
					// on 2..0.
					if ((curXPos + (xDir * (nextWord.length()))) >= -1) {
						if ((curYPos + (yDir * (nextWord.length()))) <= rows) {
							if ((curYPos + (yDir * (nextWord.length()))) >= -1) {
								// within bounds so check test point if fits
								wordFits = true;
								// A cell blocks the word only if it holds a different letter. A
								// cell with the same letter is accepted, so words can cross and
								// share letters.
								for (int c = 0; c < nextWord.length(); c++) {
									if (pot[curXPos + (xDir * c)][curYPos
											+ (yDir * c)] != ' ') {
										if (pot[curXPos + (xDir * c)][curYPos
												+ (yDir * c)] != nextWord
												.charAt(c))
											wordFits = false;
									}

								}

								// The whole word is written only after every cell has been
								// checked, so a failed attempt never leaves part of a word in pot.
								if (wordFits) {

									// word fits so add it to grid
									for (int c = 0; c < nextWord.length(); c++)
										pot[curXPos + (xDir * c)][curYPos
												+ (yDir * c)] = nextWord
												.charAt(c);
									return true;

								}

							}
						}
					}

				}

				// Cycles 1..8 and wraps 8 to 1. Example: start 7 tries 7, 8, 1, 2, 3, 4, 5, 6 and
				// stops before 7 again, so all eight directions are tried once from this cell.
				dir = ++dir % 9;
				if (dir == 0)
					dir = 1;

			} while (dir != startDir); // stop if circled round

			// No direction fits from this cell; loopGrid then moves on to the next cell.
			return false;
		}

		private boolean takeGuess(int x1, int x2, int y1, int y2) // check the
																	// selected
																	// letters,
																	// return
																	// true if
																	// a word
																	// is found
		{

			// Starts with a space so the finished string has the form " WORD " and matches only a
			// whole word in wordsToFind.
			String testguess = " ";

			int dirx = 0;
			int diry = 0;

			// Each axis steps by −1, 0 or +1 toward the end cell. The panel only passes end cells
			// on the same row, column or 45° diagonal, so the walk lands exactly on (x2,y2). If
			// the two cells were not aligned, the walk would pass the target and run off the grid,
			// and the method would return false.
			if (x2 > x1)
				dirx = 1;
			if (x2 < x1)
				dirx = -1;

			if (y2 > y1)
				diry = 1;
			if (y2 < y1)
				diry = -1;

			// A start cell outside the grid returns false without reading pot.
			if (x1 >= 0)
				if (y1 >= 0)
					if (x1 < cols)
						if (y1 < rows) {
							testguess = testguess + pot[x1][y1]; // first
																	// letter
																	// of
																	// trail
							do {
								// The loop steps before its test, so it always reads at least one
								// more letter after the first.
								x1 = x1 + dirx;
								y1 = y1 + diry;
								if (x1 < 0) {
									return false;
								}
								if (y1 < 0) {
									return false;
								}
								if (x1 >= cols) {
									return false;
								}
								if (y1 >= rows) {
									return false;
								}

								testguess = testguess + pot[x1][y1];
							} while ((x1 != x2) || (y1 != y2));

							// Example: dragging from (1,2) to (3,2) across C, A, T gives " CAT ",
							// which is found in " DOG CAT ". Dragging from (3,2) to (1,2) gives "
							// TAC " and fails, so a selection has to start on the word's first
							// letter.
							testguess = testguess + " ";

							// Matched against the words still to find, so a category word that was
							// not placed, or one already found, is not counted.
							if (wordsToFind.indexOf(testguess) != -1) { // if
																	// word
																	// is
																	// found
								// make sure not already used
								if (guessedList.indexOf(testguess) != -1) {
									// A word already guessed scores nothing, even though its
									// letters are still on the grid.
									return false;
								} else {
									guessedList = guessedList + testguess
											+ " ";
								}
								// remove guessed word from word list to find
								int pos = wordsToFind.indexOf(testguess);
								// Cuts out " WORD " but keeps one of its spaces so the list stays
								// space-wrapped. Example: removing " CAT " (length 5) at pos 0
								// from " CAT DOG " leaves substring(4) = " DOG ". Removing " DOG "
								// at pos 4 leaves " CAT" + substring(8) = " CAT ". When the last
								// word goes, wordsToFind is just " ".
								if (pos == 0) { // if at start of string
									wordsToFind = wordsToFind.substring(pos
											+ testguess.length() - 1); // -1
																		// keeps
																		// one
																		// of
																		// the
																		// spaces
								} else {
									wordsToFind = wordsToFind.substring(0, pos)
											+ wordsToFind.substring(pos
													+ testguess.length() - 1);
								}

								wordsInserted--; // reaching zero ends the game

								// Marks the clue of the guessed word, so the hint search passes over it.
								for (int c = 0; c < currentclue; c++) {
									if (testguess.equals(" " + clues[c].word + " ")) {
										clues[c].found = true;
										break;
									}
								}

								return true;
							}

						}

			return false;
		}

		public void checkCats() {

			Log.d("##########", " checking cats "+cats.length+" categories");
			if (cats.length>0){

			int pos;
			String cat = cats[0][1];
			pos = cat.indexOf(" ");

			do {

				nextWord = cat.substring(0, pos);
				cat = cat.substring(pos + 1);
				// compare with all other words
				if (cat.indexOf(nextWord) > 0) {
					Log.d("##############", nextWord + " in " + cats[0][0]);
				}
				pos = cat.indexOf(" ");
			} while (pos != -1); // to end of cats

			Log.d("##########", " COMPLETE, please remove checkcats before gonig liev.");
			while (true);
			}

		}

	}

	// //////////////////////////
	class ClueObject {
		private String word;
		/**
		 * Direction code 1..8 as set by loopDir; 0 only before a clue is filled in.
		 */
		private int direction = 0;
		/**
		 * Grid column and row of the word's first letter, not pixel positions.
		 */
		private int x = 0;
		private int y = 0;
		/**
		 * Set by takeGuess when the word is guessed; the help button skips clues marked found.
		 */
		private boolean found = false;
	}

	// ////////////////////////////
	class Panel extends SurfaceView implements Runnable, SurfaceHolder.Callback {

		/**
		 * Rotated copy of arrow, rebuilt by setarrow for the direction of the current hint.
		 */
		private Bitmap arrow1;
		private int arrowx, arrowy;
		private int backcol;
		/**
		 * Grid cells where the current drag began and where it last stayed on a straight line;
		 * both are passed to takeGuess on release.
		 */
		private int fromtouchX, fromtouchY, totouchX, totouchY;
		private lettergrid grid;
		private int highlight;
		/**
		 * Preference file read in the constructor and written in pause.
		 */
		public static final String PREFS_NAME = "gold5ws";
		private int mousex, mousey;
		/**
		 * Pixel end points of the selection line in 480×800 frame coordinates. They are recomputed
		 * on each valid move and copied into lines when the guess is correct.
		 */
		private int x1, x2, y1, y2;
		/**
		 * theme runs 1..20 (1..10 use background images, 11..20 use a solid colour). gs picks one
		 * of the five grid layouts in gridsize.
		 */
		private int theme, gs;
		/**
		 * paint draws the grid letters and the thick highlight strokes; paint1 draws the header,
		 * dividers and word list.
		 */
		private Paint paint = new Paint();
		private Paint paint1 = new Paint();
		private Bitmap background = BitmapFactory.decodeResource(getResources(),
				R.drawable.pic1);
		private Bitmap hint = BitmapFactory.decodeResource(getResources(),
				R.drawable.help);
		private Bitmap newgame = BitmapFactory.decodeResource(getResources(),
				R.drawable.newgame);
		private Bitmap size = BitmapFactory.decodeResource(getResources(),
				R.drawable.size);
		private Bitmap bittheme = BitmapFactory.decodeResource(getResources(),
				R.drawable.bittheme);
		private Bitmap exit = BitmapFactory.decodeResource(getResources(),
				R.drawable.exit);
		private Bitmap arrow = BitmapFactory.decodeResource(getResources(),
				R.drawable.arrow);
		private Bitmap arrowmouse = BitmapFactory.decodeResource(getResources(),
				R.drawable.arrowmouse);
		/**
		 * Grid layout in frame pixels. A letter is drawn with its left edge at xgrid +
		 * column×xstep and its baseline at ygrid + row×ystep, so the glyph sits above that y
		 * value. gridsize changes everything except xgrid.
		 */
		private int xgrid = 30;
		private int ygrid = 150;
		private int xstep = 40;
		private int ystep = 40;
		private int lettsize = 25;
		/**
		 * Extra stroke width so highlight bars are a little thicker than a letter is tall.
		 */
		private int addstroke = lettsize / 4;
		private boolean found = false;
		private boolean lineactive = false;
		private int linesfound = 0;
		/**
		 * Rows 0–3 hold x1, y1, x2, y2 and row 4 holds the colour of each found word's bar;
		 * columns 0..linesfound−1 are in use, one per found word.
		 */
		private int[][] lines = new int[5][30];
		/**
		 * Every frame is drawn into this fixed 480×800 bitmap through canvas1 and then stretched
		 * to the screen, so all layout numbers in this class are in that 480×800 space.
		 */
		private Bitmap frame1;
		private Canvas canvas1;
		float scaleX;
		float scaleY;
		private Thread _thread;
		private Rect fromrec = new Rect();
		private Rect torec = new Rect();
		SurfaceHolder holder;
		private int txtcol = Color.BLUE;
		/**
		 * ARGB values; most have alpha 0xAA, so found-word bars are partly see-through over the
		 * background.
		 */
		private int[] pastels = { 0xAAFFEBCD, 0xAACDCDC1, 0xAA8470FF,
				0xAAB0E0E6, 0xAA66CDAA, 0xAABDB76B, 0xAAEEE8AA, 0xAAEEDD82,
				0xAABC8F8F, 0xFFDEB887, 0xAAF4A460, 0xAAE9967A, 0xAAF08080,
				0xAAFFB6C1, 0xAADDA0DD, 0xAA9370DB, 0xAAEECBAD };
		Random rand = new Random();
		String line1 = "";
		String line2 = "";
		String line3 = "";
		/**
		 * Horizontal offset of the word list. linepos is committed on release and dragamount is
		 * the live offset during a drag; myDraw adds both.
		 */
		private int linepos = 0;
		/**
		 * Logical x where a drag on the word list began; 0 means no drag is in progress.
		 */
		private int dragstartx = 0;
		private int dragamount = 0;
		private int linesCol = Color.WHITE;
		/**
		 * Index into grid.clues of the word the hint arrow points at.
		 */
		private int clueactive = 0;
		private boolean gameover = false;
		/**
		 * Frames left to show the hint arrows; set to 200 by setarrow and counted down by myDraw.
		 */
		private int mouseready = 0;
		/**
		 * Written by the UI thread in resume and pause and read by the render loop in run, hence
		 * volatile.
		 */
		volatile boolean running = false;
		SoundPool soundPool;
		int[] sounds = new int[7];
		// 0-3 random strum on found word, 4 unused, 5 help click, 6 no more help
		private int cluesGiven = 0;
		/**
		 * Text size for grid letters, kept apart from lettsize so high-density screens get larger
		 * glyphs without changing the layout steps.
		 */
		private float paintlettsize;
		Vibrator vi = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		/**
		 * −1 when idle. Set to 50 when the last word is found and counted down one per frame in
		 * myDraw, which shows the interstitial when it reaches 0.
		 */
		private int adTimer = -1;

		// ///////////////////////////
		public Panel(Context context) {
			super(context);

			// The stored theme is one less than the theme in use, because nexttheme() below adds
			// one. The default 8 therefore opens on theme 9, and the default gs 2 on the 8×8 grid.
			SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
			theme = settings.getInt("theme", 8);
			gs = settings.getInt("gs", 2);
			
			MyApp.soundOn = settings.getBoolean("sound", true);

			MyApp.vibOn = settings.getBoolean("vibrate", false);
			
			// RGB_565 has no alpha channel; the translucent pastel bars are blended onto the
			// already drawn background.
			frame1 = Bitmap.createBitmap(480, 800, Bitmap.Config.RGB_565);
			fromrec.left = 1;
			fromrec.top = 1;
			fromrec.right = frame1.getWidth();
			fromrec.bottom = frame1.getHeight();

			torec.left = 1;
			torec.top = 1;
			torec.right = getContext().getResources().getDisplayMetrics().widthPixels;
			torec.bottom = getContext().getResources().getDisplayMetrics().heightPixels;

			// scale for incoming x and y touch events based on screen
			// size

			scaleX = (float) frame1.getWidth()
					/ getContext().getResources().getDisplayMetrics().widthPixels;
			// Maps screen pixels back to frame pixels, e.g. on a 720×1280 screen scaleX = 480/720
			// ≈ 0.667 and scaleY = 800/1280 = 0.625, so a touch at (300,400) becomes (200,250) in
			// frame space.
			scaleY = (float) frame1.getHeight()
					/ getResources().getDisplayMetrics().heightPixels;

			canvas1 = new Canvas(frame1);
			

			// Only one stream at a time: a new sound started while one is playing takes the place
			// of the older one.
			soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
			sounds[0] = soundPool.load(context, R.raw.strum0, 0);
			sounds[1] = soundPool.load(context, R.raw.strum1, 0);
			sounds[2] = soundPool.load(context, R.raw.strum2, 0);
			sounds[3] = soundPool.load(context, R.raw.strum3, 0);
			sounds[4] = soundPool.load(context, R.raw.strum4, 0);
			sounds[5] = soundPool.load(context, R.raw.mouse, 0);
			sounds[6] = soundPool.load(context, R.raw.nohelp, 0);

			// The window flag keeps the display awake while the game is shown.
			Wordsearch.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // keeps screen on
			
			// gridsize() must run before formatwords(), which reads grid.wordsToFind. nexttheme()
			// picks the colours and background before the first frame is drawn.
			gridsize();
			nexttheme();

			 // Runs after gridsize(), so for the first grid this rule (over 1.8 → double) replaces
			 // the one gridsize just applied. Later size changes and new games use gridsize's rule
			 // instead.
			 if(getContext().getResources().getDisplayMetrics().density>1.8f){
				 paintlettsize=lettsize*2;
			 }else{
				 paintlettsize=lettsize;
			 }
			 
			 Log.d("############## "," painy size " +paintlettsize+"      den "+getContext().getResources().getDisplayMetrics().density);
			 
			 
			paint.setStrokeWidth(lettsize + addstroke); // set  line width (paint)
			// Fixed size for the title and word list; formatwords measures line widths with this
			// paint, so the wrapping depends on it.
			paint1.setTextSize(30.f);
			paint1.setColor(Color.BLACK);

			formatwords();

			holder = getHolder();

			_thread = new Thread(this);
			setFocusable(true);

		}

		// ///////////////////////////
		
		public void resume() {

			// running must be true before start(), otherwise run() would see false and return at
			// once. A new Thread is made each time because a finished thread cannot be started
			// again.
			running = true;

			_thread = new Thread(this);
			_thread.start();

		}

		// /////////////////////////////////////////

		
		public void run() {

			Canvas c;

			// Draws as fast as the loop turns while running is true. Frames are skipped while the
			// surface is not valid, for example before it is created or after it is destroyed.
			while (running) {
				if (holder.getSurface().isValid()) {

					c = null;

					try {

						// lockCanvas returns the canvas, and unlockCanvasAndPost in the finally
						// block shows the frame. The unlock runs only when a canvas was actually
						// obtained.
						c = holder.lockCanvas(null);

						synchronized (holder) {

							myDraw(c);
						}

					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (c != null) {
							holder.unlockCanvasAndPost(c);
						}
					}

				}
			}
		}

		// ////////////////////
		public void pause() {

			try {
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				// Storing the settings is wrapped so a preferences failure cannot stop the thread
				// shutdown below from running.
				editor.putInt("theme", theme - 1); // nexttheme() steps it forward again on load
				editor.putInt("gs", gs);
	

				editor.putBoolean("sound", MyApp.soundOn);
				editor.putBoolean("vibrate", MyApp.vibOn);
				editor.commit();

			} catch (Exception e) {

			}

			boolean retry = true; // retry stop thread and join till stopped

			// Clearing running first lets run() leave its loop, so join can return. An interrupted
			// join is retried until the render thread has really ended, so nothing draws after
			// onPause.
			running = false;
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
				}
			}

		}
		

		// ////////////////////////
		
		public void surfaceCreated(SurfaceHolder holder) {
		}

		// //////////////////////
		
		public void surfaceDestroyed(SurfaceHolder holder) {
		}

		// //////////////////////////////
		
		public void surfaceChanged(SurfaceHolder holder, int format, int width,
				int height) {
		}

		// / ////////////////
		
		public boolean onTouchEvent(MotionEvent event) {

			try {
				Thread.sleep(16); // debounce
			} catch (InterruptedException e) {

			}

			// A new press hides any hint arrow and ends the previous selection bar; then it is
			// sorted into the button strip or the grid.
			if (event.getAction() == MotionEvent.ACTION_DOWN) // set from
																// point
			{

				if (mouseready > 0) {
					mouseready = 0;
				}
				lineactive = false;
				

				// Frame x maps to a column by dividing by xstep. For rows, ystep is added first
				// because a letter's glyph sits above its baseline. Example (gs 2): frame
				// (200,250) gives column (200−30)/50 = 3 and row (250−170+50)/50 = 2, whose
				// baseline is 270. The int cast truncates toward zero, so a touch up to one step
				// left of or above the grid still maps to 0.
				int xi = (int) (((event.getX() * scaleX) - xgrid) / (xstep));
				int yi = (int) ((((event.getY() * scaleY) - ygrid) + ystep) / (ystep));

				// Below y 720 of the frame is the button strip drawn by myDraw at x 0, 100, 200,
				// 300 and 400. Touches there never start a grid selection.
				if ((event.getY() * scaleY) > 720) // if bottom button area
				{

					if ((event.getX() * scaleX) > 400) { // changetheme
						nexttheme();
					}

					if ((event.getX() * scaleX) > 300 && (event.getX() * scaleX) < 380) { // size options
						// Cycles through layouts 1..5. gridsize() then builds a fresh grid, so a
						// size change also starts a new game with a new category.
						gs++;
						if (gs == 6)
							gs = 1;
						gridsize();
						formatwords();
					}

					// Same layout, new lettergrid: a new random category and a new placement.
					if ((event.getX() * scaleX) > 200 && (event.getX() * scaleX) < 280) { // new game
						gridsize();
						formatwords();
					}

					// The button drawn at x 100 opens the about activity.
					if ((event.getX() * scaleX) > 100 && (event.getX() * scaleX) < 180) { // about screen
						Intent prefsActivity = new Intent(getApplicationContext(),about.class);
						startActivity(prefsActivity);

					}

					if ((event.getX() * scaleX) < 80) { // help

						// At most five hints per game; gridsize() resets cluesGiven to 0 for each
						// new grid.
						if (cluesGiven >= 5) {

							if (MyApp.soundOn)
								soundPool.play(sounds[6], 1, 1, 0, 0, 1f); // no
																		// more
																		// help!
							Toast.makeText(getApplicationContext(),
									"Sorry, no more help",
									Toast.LENGTH_LONG).show();
			
							return true; // no more help
						} else {
							cluesGiven++;
							
							if (MyApp.soundOn)
								soundPool.play(sounds[5], 1, 1, 0, 0, 1f); // help click
							
							if (mouseready < 1) {
								// Points at the first clue, in placement order, whose word has not
								// been found. If every word is found, no arrow is set, but
								// cluesGiven has still gone up.
								for (int c = 0; c < grid.currentclue; c++) { // find
																				// next
																				// clue
																				// and
																				// set
																				// arrow
									if (!grid.clues[c].found) {
										synchronized (this) {
											clueactive = c;
											setarrow();
										}
										break;
									}
								}

							}

						}

					}

				} else {
					// Both ends of the selection start on the pressed cell, so a drag that never
					// reaches a valid cell is judged as that one cell.
					if ((xi >= 0) && (xi < grid.cols)) // map area
						if ((yi >= 0) && (yi < grid.rows)) {
							fromtouchX = xi;
							fromtouchY = yi;

							totouchX = fromtouchX; // reset totouch to the
													// touched location
													// so when moved beyond
													// grid bitmap wont show
													// line
							totouchY = fromtouchY;
							
						}

				}

				// A press in the word-list band between the divider at 580 and the buttons at 720
				// starts a horizontal scroll of the list. The value 0 means no scroll, so a press
				// at frame x 0 starts none.
				if (((event.getY() * scaleY) > 580)
						&& ((event.getY() * scaleY) < 720)) {
					dragstartx = (int) (event.getX() * scaleX);
				}

			}
			// /////////////////////////////////////////

			if (event.getAction() == MotionEvent.ACTION_MOVE) // set to
																// point
			{
				int xi = (int) (((event.getX() * scaleX) - xgrid) / (xstep));
				int yi = (int) ((((event.getY() * scaleY) - ygrid) + ystep) / (ystep));

				// While scrolling the list, the finger's horizontal travel is the only thing
				// tracked; the grid selection is left untouched.
				if (dragstartx != 0) {
					dragamount = (int) (event.getX() * scaleX) - dragstartx;
				} else {
					// Accepts the cell under the finger only if it is on the start cell's row,
					// column or 45° diagonal (equal |dx| and |dy|). Otherwise the last accepted
					// cell and bar are kept, which guarantees takeGuess a straight path.
					if ((xi >= 0) && (xi < grid.cols)) // map area
						if ((yi >= 0) && (yi < grid.rows))
							if ((xi == fromtouchX) || (yi == fromtouchY)
									|| (Math.abs(xi - fromtouchX) == Math.abs(yi
											- fromtouchY))) {
								lineactive = true;
								totouchX = xi;
								totouchY = yi;
								// The ends are moved from a letter's left edge and baseline to
								// cover the glyphs. Example (gs 2, lettsize 31): a drag from (1,2)
								// to (3,2) gives x1 80 and x2 180+31 = 211. Both y values are 270
								// and move up half a letter to 255, through the middle of the row.
								x1 = xgrid + fromtouchX * xstep;
								y1 = ygrid + fromtouchY * ystep;
								x2 = xgrid + totouchX * xstep;
								y2 = ygrid + totouchY * ystep;

								if (x1 < x2)
									x2 = x2 + lettsize;
								else if (x1 == x2) {
									x1 += lettsize / 2;
									x2 += lettsize / 2;
								} else
									x1 = x1 + lettsize;
								if (y1 < y2)
									y1 = y1 - lettsize;
								else if (y1 == y2) {
									y1 -= lettsize / 2;
									y2 -= lettsize / 2;
								} else
									y2 = y2 - lettsize;

								// Vertical bars get an extra quarter letter at each end because
								// the length is set only by the glyph height.
								if (fromtouchX == totouchX) {
									if (y1 < y2) {
										y1 -= lettsize / 4;
										y2 += lettsize / 4;
									}
									if (y1 > y2) {
										y1 += lettsize / 4;
										y2 -= lettsize / 4;
									}
								}

							}
				}
			}
			// /////////////////////////////////////////
			if (event.getAction() == MotionEvent.ACTION_UP) {
				// Ending a scroll adds the offset to linepos and clears the drag state, so the
				// list stays where it was released.
				if (dragstartx != 0) {
					linepos = linepos + dragamount;
					dragstartx = 0;
					dragamount = 0;
				} else
					if (event.getY()*scaleY < 720){	
					
					
				// Argument order is x1, x2, y1, y2, matching takeGuess's parameters rather than
				// pairs of points.
				found = grid.takeGuess(fromtouchX, totouchX, fromtouchY,
								totouchY);

					if (found) {

						if (MyApp.soundOn)
							soundPool.play(sounds[rand.nextInt(4)], 1, 1, 0,
									0, 1f); // found

						try {

							if (MyApp.vibOn)
								if (vi.hasVibrator())
									vi.vibrate(300);

						} catch (Exception e) {

						}

						// Saves the bar drawn for this selection so myDraw repaints it every
						// frame; linesfound can reach at most the number of placed words.
						lines[0][linesfound] = x1;
						lines[1][linesfound] = y1;
						lines[2][linesfound] = x2;
						lines[3][linesfound] = y2;

						lines[4][linesfound] = pastels[rand
								.nextInt(pastels.length)];
						linesfound++;

						// Rebuilds the three word-list lines without the found word; this also
						// resets the scroll position to 0.
						formatwords();

						// wordsInserted reaches 0 only after every placed word has been found.
						if (grid.wordsInserted == 0) {

							gameover = true; // all words found, show ad shortly
							adTimer = 50;

						}
					}

				lineactive = false;
				}

			}

			return true;
		}

		// /////////////////////

		public void formatwords() {

			int pos;
			String tmp = "", tmp2 = "";
			Rect bounds = new Rect();
			// Splits grid.wordsToFind into three display lines of whole words. Each of the first
			// three lines takes words until the next one would reach 480 frame pixels. Any words
			// left after that are dealt out in turn to the three lines with no width check, so
			// those lines run past the frame edge and are reached by dragging the list.
			line1 = "";
			line2 = "";
			line3 = "";
			linepos = 0;

			tmp = grid.wordsToFind;

			pos = tmp.indexOf(" ");

			// wordsToFind begins with a space, so the first pass takes an empty word and line1
			// gets one extra space. Example: " CAT DOG " builds " ", then "  CAT", then "  CAT
			// DOG", and pos becomes −1.
			do {

				tmp2 = line1 + " " + tmp.substring(0, pos); // adding next
															// word and
															// previous
															// lines together
				paint1.getTextBounds(tmp2, 0, tmp2.length(), bounds);

				if (bounds.right < 480) {
					line1 = tmp2;
					tmp = tmp.substring(pos + 1);
					pos = tmp.indexOf(" ");
				} else
					break;
			} while ((pos != -1) && (bounds.right < 480));

			// Drops the extra space from the first pass, leaving one leading space like line2 and
			// line3. When no words remain, line1 ends up empty.
			line1 = line1.substring(1);

			// Stores the first word still to find, e.g. "CAT" from " CAT DOG", in MyApp.wiki; with
			// an empty list the previous value is left as it was.
			if (line1.length() > 1) {
				tmp2 = line1.substring(1);
				if (tmp2.indexOf(" ") < 0) {
					
					MyApp.wiki = tmp2;
				} else
					
					MyApp.wiki = tmp2.substring(0, tmp2.indexOf(" "));
			}
			// pos is −1 once every word has been taken, so the remaining lines stay empty.
			if (pos == -1) {
				return; // finished
			}

			do {

				tmp2 = line2 + " " + tmp.substring(0, pos); // adding next
															// word and
															// previous
															// lines together
				paint1.getTextBounds(tmp2, 0, tmp2.length(), bounds);

				if (bounds.right < 480) {
					line2 = tmp2;
					tmp = tmp.substring(pos + 1);
					pos = tmp.indexOf(" ");
				} else
					break;
			} while ((pos != -1) && (bounds.right < 480));
			if (pos == -1) {
				return;
			}

			do {

				tmp2 = line3 + " " + tmp.substring(0, pos); // adding next
															// word and
															// previous
															// lines together
				paint1.getTextBounds(tmp2, 0, tmp2.length(), bounds);

				if (bounds.right < 480) {
					line3 = tmp2;
					tmp = tmp.substring(pos + 1);
					pos = tmp.indexOf(" ");
				} else
					break;
			} while ((pos != -1) && (bounds.right < 480));
			if (pos == -1) {
				return;
			}

			// Words that did not fit the first three lines are added one per line in turn with no
			// width check.
			do {
				line1 = line1 + " " + tmp.substring(0, pos);
				tmp = tmp.substring(pos + 1);
				pos = tmp.indexOf(" ");
				if (pos == -1) {
					return;
				}
				line2 = line2 + " " + tmp.substring(0, pos);
				tmp = tmp.substring(pos + 1);
				pos = tmp.indexOf(" ");
				if (pos == -1) {
					return;
				}
				line3 = line3 + " " + tmp.substring(0, pos);
				tmp = tmp.substring(pos + 1);
				pos = tmp.indexOf(" ");

				if (pos == -1) {
					return;
				}
			} while (pos != -1);

		}

		// /////////////

		private void showInterstitial() {
			
			 // myDraw calls this from the render thread, and the ad has to be shown on the UI
			 // thread, so the work is posted there.
			 runOnUiThread(new Runnable() {
		            @Override
		            public void run() {
		            	
		            	// interstitial is created in onCreate only when MyApp.pro is false, so
		            	// this check also keeps the pro build from touching it. Nothing is shown
		            	// if the ad has not finished loading.
		            	if  (!MyApp.pro){
		                if (interstitial.isLoaded())
						interstitial.show();
		            	}
					}
		        });
		}

		// // ///////////////////////////

		public void gridsize() {

			// Resets all per-game state, then builds a new grid, so this doubles as the new-game
			// routine.
			cluesGiven = 0;
			lineactive = false;
			linesfound = 0;
			gameover = false;
			try {

				// Layouts by gs: 1 = 10 columns × 11 rows at 40 px, 2 = 8×8 at 50, 3 = 6×6 at 70,
				// 4 = 22×22 at 20, 5 = 15×15 at 30. lettsize is 62.6% of the step, e.g. 31 for 50
				// and 12 for 20. Each layout keeps its last baseline at or above y 560, above the
				// divider at 580. The widest (gs 4) ends at 30 + 21×20 + 12 = 462, inside the 480
				// frame.
				switch (gs) {
				case 1:
					ygrid = 150;
					ystep = xstep = 40;
					lettsize = 25;
					addstroke = lettsize / 4;
					grid = new lettergrid(10, 11);
					
					break;

				case 2:
					ygrid = 170;
					ystep = xstep = 50;
					lettsize = (int) (0.626 * xstep);
					addstroke = lettsize / 4;
					grid = new lettergrid(8, 8);
					break;

				case 3:
					ygrid = 190;
					ystep = xstep = 70;
					lettsize = (int) (0.626 * xstep);
					addstroke = lettsize / 4;
					grid = new lettergrid(6, 6);
					break;

				case 4:
					ygrid = 140;
					ystep = xstep = 20;
					lettsize = (int) (0.626 * xstep);
					addstroke = lettsize / 4;
					grid = new lettergrid(22, 22);
					break;

				case 5:
					ygrid = 140;
					ystep = xstep = 30;
					lettsize = (int) (0.626 * xstep);
					addstroke = lettsize / 4;
					grid = new lettergrid(15, 15);
					break;
				}

			}

			catch (Exception e) {

			}
			
			
			 // Screens with density over 2 get letters at 1.8 times lettsize.
			 if(getContext().getResources().getDisplayMetrics().density>2){
				 paintlettsize=lettsize*1.8f;
			 }else{
				 paintlettsize=lettsize;
			 }

			// The bar thickness follows the new letter size, so the highlight covers a glyph in
			// every layout.
			paint.setStrokeWidth(lettsize + addstroke); // set letter
																// lines wider
			paint.setTextSize(paintlettsize);

		}

		// ///////////////////////

		public void nexttheme() {

			// Moves to the next theme and wraps after 20. Colours are first reset to blue text
			// with white highlight and bars; each case then changes only what differs.
			++theme;
			txtcol = Color.BLUE;
			highlight = Color.WHITE;
			linesCol = Color.WHITE;

			if (theme > 20)
				theme = 1; // change designs here

			try {

				// Cases 1..10 load a background image, and myDraw draws it for theme < 11. Cases
				// 11..20 set only backcol, which myDraw fills instead; any bitmap from an earlier
				// theme stays in memory but is not drawn.
				switch (theme) {
				case 1:
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic1);
					txtcol = Color.BLACK;
					linesCol = 0xFFFF00FF;
					break;

				case 2:
					highlight = Color.BLACK;
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic2);
					linesCol = 0xFF000000;
					break;

				case 3:
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic3);
					txtcol = Color.BLACK;
					highlight = Color.YELLOW;
					linesCol = Color.BLUE;
					break;

				case 4:

					highlight = Color.BLACK;
					txtcol = Color.YELLOW;
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic4);
					break;

				case 5:
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic9);
					txtcol = Color.MAGENTA;
					break;

				case 6:
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic6);
					txtcol = Color.MAGENTA;
					break;

				case 7:
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic7);
					txtcol = Color.RED;
					break;

				case 8:
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic8);
					txtcol = Color.BLUE;
					break;

				case 9:
					txtcol = Color.WHITE;
					highlight = Color.GREEN;
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic5);
					break;

				case 10:
					background = BitmapFactory.decodeResource(getResources(),
							R.drawable.pic10);
					txtcol = Color.BLUE;
					break;

				case 11:
					backcol = Color.BLACK;
					txtcol = Color.MAGENTA;
					break;

				case 12:
					backcol = Color.WHITE;
					highlight = Color.YELLOW;
					txtcol = Color.BLUE;
					linesCol = 0xFF00FFFF;
					break;

				case 13:
					backcol = Color.BLUE;
					txtcol = Color.YELLOW;
					highlight = Color.DKGRAY;
					break;

				case 14:
					backcol = Color.GREEN;
					txtcol = Color.DKGRAY;
					break;

				case 15:
					backcol = Color.RED;
					txtcol = Color.LTGRAY;
					break;

				case 16:
					backcol = Color.YELLOW;
					txtcol = Color.RED;
					highlight = Color.BLACK;
					linesCol = Color.BLACK;
					break;

				case 17:
					backcol = Color.GRAY;
					txtcol = Color.RED;
					break;

				case 18:
					backcol = Color.CYAN;
					txtcol = Color.DKGRAY;
					break;

				case 19:
					backcol = Color.MAGENTA;
					txtcol = Color.WHITE;
					highlight = Color.BLACK;
					break;

				case 20:
					backcol = Color.LTGRAY;
					txtcol = Color.BLACK;

					break;

				}

			} catch (Exception e1) {
				// If a background image fails to load, falls back to the solid black and magenta
				// colours of theme 11, so myDraw never needs that image.
				theme = 11;
				backcol = Color.BLACK;
				txtcol = Color.MAGENTA;
			}
		}

		public void setarrow() {
			int t;
			int direction = 0; // direction orientation of clue arrow graphic

			// Places the hint arrow and pointer graphic near the first letter of
			// grid.clues[clueactive] and rotates the arrow to follow the word's direction.
			Matrix matrix = new Matrix();

			// t and z are the frame position of the clue's first letter: its left edge and its
			// baseline.
			t = xgrid + grid.clues[clueactive].x * xstep; // x location of
															// clue letter
			direction = grid.clues[clueactive].direction; // direction of word
															// from
															// the
															// clue

			int z = ygrid + grid.clues[clueactive].y * ystep; // y location of
																// clue
																// letter

			switch (direction) { // left
			// The rotation is (direction − 1) × 45°. Android's y axis points down, so a positive
			// angle turns clockwise on screen: code 2 (down-right) is 45° and code 5 (left) is
			// 180°. The x and y offsets for each case are frame pixels chosen so both graphics sit
			// beside the letter for that direction.
			case 5:
				matrix.postRotate(180);
				mousex = t + lettsize + 50;
				mousey = z - 150;
				arrowx = t + lettsize;
				arrowy = z - (lettsize / 2 + 39);
				break;

			case 6:
				matrix.postRotate(225);
				mousex = t + lettsize;
				mousey = z - 150;
				arrowx = t + lettsize - 30;
				arrowy = z - 30;
				break;

			case 4:
				matrix.postRotate(135);
				mousex = t - 190;
				mousey = z - 150;
				arrowx = t + lettsize - 30;
				arrowy = z - (lettsize + 100);
				break;

			case 3:
				matrix.postRotate(90);
				mousex = t - 190;
				mousey = z - 150;
				arrowx = t - 38 + lettsize / 2;
				arrowy = z - (lettsize + 100);
				break;

			case 1:
				matrix.postRotate(0);
				mousex = t - 212;
				mousey = z - (lettsize / 2 + 39);
				arrowx = t - 100;
				arrowy = z - (lettsize / 2 + 40);
				break;

			case 2:
				mousex = t - 212;
				mousey = z - 114;
				arrowx = t - 100;
				arrowy = z - (lettsize + 100);
				matrix.postRotate(45);
				break;

			case 7:
				matrix.postRotate(270);
				mousex = t - 190;
				mousey = z - 150;
				arrowx = t - 38 + lettsize / 2;
				arrowy = z;
				break;

			
			case 8:
				matrix.postRotate(315);
				mousex = t - 190;
				mousey = z - 150;
				arrowx = t - 95;
				arrowy = z - 30;
				break;
			}

			// Makes a new rotated bitmap from the unrotated arrow each time, so rotations never
			// add up across hints.
			arrow1 = Bitmap.createBitmap(arrow, 0, 0, arrow.getWidth(),
					arrow.getHeight(), matrix, true);


			// Shown for 200 frames of the render loop, after which myDraw stops drawing the
			// arrows.
			mouseready = 200;

		}

		public void myDraw(Canvas canvas) {

			// Paints the whole frame from scratch each time, in layers: background, header, word
			// list, buttons, found bars, current selection, letters, then hint arrows.
			if (theme < 11)
				canvas1.drawBitmap(background, 0, 0, null); // background image
			else
				canvas1.drawColor(backcol);

			paint1.setColor(Color.BLACK);
			paint1.setStrokeWidth(40);
			// A 40-pixel-wide line centred at y 98 makes the black title band from y 78 to 118;
			// the title text is drawn on it at baseline 110.
			canvas1.drawLine(0, 98, 480, 98, paint1);
			paint1.setColor(Color.WHITE);

			if (MyApp.pro)
				canvas1.drawText("WordSearchPro - " + grid.title+" ", 20, 110, paint1);
			else
				canvas1.drawText("Word Search - " + grid.title+" ", 40, 110, paint1);
			paint1.setStrokeWidth(4);

			canvas1.drawLine(0, 580, 480, 580, paint1);

			paint1.setColor(linesCol);

			// linepos plus the live dragamount lets the list follow the finger during a drag
			// before linepos is committed on release.
			canvas1.drawText(line1, linepos + dragamount, 625, paint1); // word
																		// list
			canvas1.drawText(line2, linepos + dragamount, 665, paint1);
			canvas1.drawText(line3, linepos + dragamount, 705, paint1);

			canvas1.drawBitmap(hint, 0.f, 720.f, null); // buttons at bottom
			canvas1.drawBitmap(exit, 100f, 720.f, null);
			canvas1.drawBitmap(newgame, 200f, 720.f, null);
			canvas1.drawBitmap(size, 300f, 720.f, null);
			canvas1.drawBitmap(bittheme, 400f, 720.f, null);

			if (gameover)
				canvas1.drawText("Well done!!!", 140, 665, paint1);
			
			
		
		// Counts frames, not time: the ad is requested on the 50th frame after the last word is
		// found. The next frame takes the counter to −1, so it fires only once per finished game.
		if (adTimer >=0){

				--adTimer;
				
				if (adTimer == 0){
					showInterstitial();
				}
				
			}

			// Bars are drawn before the letters, so the letters stay readable on top of them.
			for (int c = 0; c < linesfound; c++) { // drawlines all found words
				paint.setColor(lines[4][c]); // colour of found word line
				canvas1.drawLine(lines[0][c], lines[1][c], lines[2][c],
						lines[3][c], paint);
			}

			if (lineactive) {
				paint.setColor(highlight); // draw current selection line on grid
				canvas1.drawLine(x1, y1, x2, y2, paint);
				
			}
			// paint is shared with the bars, so its colour and text size are set again here before
			// the letters are drawn.
			paint.setColor(txtcol); // draw letters in grid
			paint.setTextSize(paintlettsize);
			for (int yp = 0; yp < grid.rows; yp++)
				for (int xp = 0; xp < grid.cols; xp++) {

					canvas1.drawText("" + grid.pot[xp][yp], xgrid + xp * xstep,
							ygrid + yp * ystep, paint);
					
				}

			// Each frame with arrows visible takes one off the countdown set by setarrow.
			if (mouseready > 0) { // draw arrows
				canvas1.drawBitmap(arrowmouse, mousex, mousey, null);
				canvas1.drawBitmap(arrow1, arrowx, arrowy, null);
				mouseready--;
			}

			// Stretches the 480×800 frame over the whole display; this is the only drawing onto
			// the surface's own canvas.
			canvas.drawBitmap(frame1, fromrec, torec, null);

		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both calls come before setContentView, since window features are applied when the
		// content view is set up.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// The volume keys adjust the music stream, the one the SoundPool plays on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Panel's constructor reads preferences and builds the first grid, so a game is ready
		// before the layout is shown.
		_panel = new Panel(this);

		rl = new RelativeLayout(this); // create layout and add panel
		rl.addView(_panel, 0);
		
		// The interstitial exists only when MyApp.pro is false, which is why showInterstitial
		// checks the same flag.
		if  (!MyApp.pro)
		{
		// ADS HANDLER
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
	  // After each ad is closed a new one is requested, so one is usually loaded by the time the
	  // next game ends.
	  interstitial.setAdListener(new AdListener() {
		   @Override
		    public void onAdClosed() {
		      // Load the next interstitial.
		      AdRequest adRequest = new AdRequest.Builder().build();
		      interstitial.loadAd(adRequest);
		   }
		});
	  interstitial.loadAd(adRequest);

		}

		setContentView(rl);

	}

	private InterstitialAd interstitial;
	RelativeLayout rl ;
	private Panel _panel;

	protected void onResume() { // restart game loop
		super.onResume();
		// Starts the render thread each time the activity comes to the front, including the first
		// time after onCreate.
		_panel.resume();
	}

	

	protected void onPause() {
		super.onPause();
		// Saves the settings and stops the render thread, so no drawing happens while the activity
		// is in the background.
		_panel.pause();
	}

	
	public void onDestroy() {
		super.onDestroy();
		// Frees the loaded sounds when the activity is destroyed; the pool is not used after this.
		_panel.soundPool.release();
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back sends the user to the home screen with a home intent instead of closing the game
		// directly.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_HOME);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		}

		// Every key, Back included, is then passed on to the Activity's own handling.
		return super.onKeyDown(keyCode, event);

	}

}
