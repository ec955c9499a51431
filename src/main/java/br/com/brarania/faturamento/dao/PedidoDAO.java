/*
 * Declares the Pedido persistence operations on top of the raw generic DAO, whose inherited
 * methods take and return Object. Pedidos are found by number or Long id, listed by payment and
 * GAR state, by person, contador or indicador, and saved singly or in bulk. Other methods record
 * and read LiberacaoPedido entries and hand out new order numbers, one method per suffix.
 */
package br.com.brarania.faturamento.dao;

import br.com.brarania.faturamento.vo.Acesso;
import br.com.brarania.faturamento.vo.LiberacaoPedido;
import br.com.brarania.faturamento.vo.Pedido;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.HibernateException;

/**
 * Interface de métodos para acesso ao VO Pedido
 *
 * @see br.com.brarania.faturamento.vo.Pedido os métodos interagem com este VO
 *
 */
public interface PedidoDAO extends AbstractDAO {

    /**
     * Busca o pedido pelo número.
     * @param numero
     * @return o Pedido encontrado
     * @throws HibernateException
     */
    public Pedido buscaPorNumero(String numero) throws HibernateException;

    public List<Pedido> getPedidoNaoPago() throws HibernateException;

    public List<Pedido> getPedidoLiberadoGAR() throws HibernateException;

    public List<Pedido> getPedidoEmitidoGAR() throws HibernateException;

    public void inserePedido(Pedido pedido) throws HibernateException;

    public void insereErp(Pedido pedido) throws HibernateException;

    /**
     * Looks up by Long id, a typed counterpart to the inherited buscaPorId, which the raw
     * supertype leaves untyped.
     */
    public Pedido busca(Long id) throws HibernateException;

    public void salva(Pedido pedido) throws HibernateException;

    public List<Pedido> getPedidoPagoGARNaoEnviado() throws HibernateException;
    
    /**
     * Reports the outcome as a boolean, as alteraStatusGAR does.
     */
    public boolean insereLiberacao(LiberacaoPedido liberacao) throws HibernateException;

    /**
     * The raw List return fixes no element type, so callers must cast the entries.
     */
    public List buscaTodosRegistrosLiberacao(Acesso acesso) throws HibernateException;

    public boolean alteraStatusGAR(Pedido pedido) throws HibernateException;
    
    /**
     * Returns the next number as a String; the other novoNumeroPedido methods share this shape,
     * each named by its own suffix.
     */
    public String novoNumeroPedidoHA() throws HibernateException;
    
    public List<Pedido> getPedidosParaConsultaGAR() throws HibernateException;
    
    public String novoNumeroPedidoSG() throws HibernateException;
    
    public List<Pedido> getPedidosParaConsultaPosto() throws HibernateException;
    
    public List<Pedido> getPedidosParaLiberarCartao()throws HibernateException;
    
    public String novoNumeroPedidoFQ() throws HibernateException;
    
    public String novoNumeroPedidoVE() throws HibernateException;
    
    public String novoNumeroPedidoAV()throws HibernateException;
    
    public String novoNumeroPedidoNE()throws HibernateException;
    
    /**
     * Takes the document as Long, while buscaPedidoPeloCPFDoIndicador and buscaPedidoPorCpf take a
     * String CPF, so callers must pass the matching type.
     */
    public List<Pedido> verificarPedidosPagosPorPessoa(Long cnpjCpf);
    
    public List<Pedido> listarPorContador(Integer contador);
    
    /**
     * Busca um resgistro <code>LiberacaoPedido</code> do pedido a partir do seu número.
     * @param numeroPedido
     * @return o objeto <code>LiberacaoPedido</code> de acordo com o pedido recebido
     */
    public LiberacaoPedido buscaLiberacao(String numeroPedido);
    
    public List<Pedido> buscaPedidoClienteGold(Long cpfCnpj) throws HibernateException;
    
    public List<Pedido> buscaPedidoCPF(Long cpf) throws HibernateException;
    
    /**
     * Takes an ArrayList specifically, so a plain List must be copied into one before calling.
     */
    public void atualizaVarios(ArrayList<Pedido> pedidos) throws HibernateException ;
    
    public String novoNumeroPedidoCL() throws HibernateException;
    
    public List<Pedido> pedidoGoldValidade(int dias) throws HibernateException;
    
    public Pedido buscaPedidoAnterior(String numeroPedido) throws HibernateException;

    public List<Pedido> buscaPedidoCPFSemContador(Long cpf) throws HibernateException;
    
    /**
     * Takes the contador together with month and year as separate Integer values.
     */
    public List<Pedido> listarPorContadorSemHAeSG(Integer contador, Integer mes, Integer ano);
    
    public List<Pedido> buscaPedidoPorComprador(Long cpfCnpj) throws HibernateException ;
    
    public List<Pedido> buscaPedidoPeloCPFDoIndicador(String cpf) throws HibernateException;
    
    public List<Pedido> buscarBryPendentes() throws HibernateException;
    
    public List<Pedido> buscaPedidoPorCpf(String cpf) throws HibernateException;

}
